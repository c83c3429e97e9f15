/*=====================================*
                   class Vek
 *=====================================*/
class Vek{
  /**
   * Package-private floats that start at zero; each Vek holds its own.
   */
  float x,y,z;
}
