/*==========================================*
                   class PoliType
 *===========================================*/
class PoliType{
  public static final short pontsz = 1200;
  public static final short lapsz = 800;
  public static final short elsz = 2400;
  /**
   * Static, so every caller shares this one copy; each array below has one more row than its size
   * constant, so index pontsz itself is valid, and each row here holds three floats.
   */
  public static float [][]pont = new float[pontsz+1][3];
  public static float [][]lapnorm = new float[lapsz+1][3];
  public static short []lnc  = new short[lapsz+1];
  /**
   * Each of the lapsz plus one rows has room for 100 short entries.
   */
  public static short [][]lapcikl = new short[lapsz+1][100];
  public static short []lapkel = new short[lapsz+1];
  public static short []lapatt = new short[lapsz+1];
  /**
   * These five arrays all have elsz plus one slots, so one index reads matching entries across
   * them.
   */
  public static short []evp1 = new short[elsz+1];
  public static short []evp2 = new short[elsz+1];
  public static short []enext = new short[elsz+1];
  public static short []eface = new short[elsz+1];
  public static short []elnk = new short[elsz+1];
  public static String nev;
  public static short np,ne,nf;
}
