/*==========================================*
                   class UM
 *===========================================*/
class UM{
  /**
   * A 3 by 3 grid of doubles, all zero until written.
   */
  double e[][] = new double[3][3];
}
