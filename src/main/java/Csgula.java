/*
 * Builds an n-sided truncated pyramid (equal radii give a prism) as a polyhedron in the shared
 * PoliType, holding points, face normals, face vertex cycles and paired half-edges, then shows it
 * spinning in an applet or a standalone Frame. init and the show button call csgula to fill the
 * model. vetMeret then fits it under the ax view, storing the shift and scale in static fields.
 * Each paint rotates the model in place with forg, fills one view with lapvet and draws two
 * wireframes with elvet, using matrices from ax, front and top. It then restarts a one-shot timer
 * that schedules the next paint. Model, matrix, rotation and fitting values are static fields
 * shared by these methods, so a rebuild must come before the refit, and the refit before painting.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;

public class Csgula
        extends Applet
        implements WindowListener, ActionListener {
    /**
     * The one model every method reads and mutates. csgula refills this same object and forg
     * rotates its points and normals in place, so a rebuild also drops the accumulated rotation.
     */
    public static PoliType apoli = new PoliType();
    public static char[] cbe = new char[1];
    public static String mnev, nev, ujnev;
    // Abrazolasi ter meretei a kepernyon
    final int ablx = 380, ably = 380;
    // Az atalakitas parameterei
    public static double tx, ty, tz, szog;
    // Atalakitasok szamitasi parameterei
    public static int eltx = 0, elty = 0;
    /**
     * Pixels per model unit, set by vetMeret. eltx and elty above are the model-space shift that
     * centres the projected bounding box, truncated to int.
     */
    public static double r = 0.0;
    // Abrazolo koordinatarendszerek
    public static int kpxa, kpya, kpxf, kpyf, kpxt, kpyt;
    public static double ra = 0.0;
    /**
     * One matrix object shared by top, front and ax: each call overwrites its rows and returns the
     * same instance, so a caller keeps a view only until the next such call. Rows 0 and 1 give
     * screen x and y, and row 2 is the view direction used to test which faces face the viewer.
     */
    public static UM um = new UM();
    // a kovetkezo kep idozitoje
    private javax.swing.Timer ido = new javax.swing.Timer(500, e -> repaint());
    // Adavállasztó interfész
    private TextField nevmezo, nomezo, rlmezo, rfmezo, mamezo;
    private Button b1, b2, b3;
    /**
     * Defaults are four sides, equal radii of 7.1 and height 10, which make a square prism.
     * actionPerformed later keeps no within 3..50 and the floats above 0.01.
     */
    public static int no = 4;
    public static float rl = 7.1f;
    public static float rf = 7.1f;
    public static float ma = 10.0f;

    public PoliType getPoli() {
        return apoli;
    }

    public void setPoli(PoliType poli) {
        apoli = poli;
    }

    public double szambe()
            throws IOException {
        // Skips tokens until the first number on standard input and returns it. When the input ends
        // first it returns 0.0; on an I/O error it prints a message and returns 0.0.
        double x = 0.0;
        try {
            StreamTokenizer stdin;
            stdin = new StreamTokenizer(new InputStreamReader(System.in));
            // az elso szam tokenig olvas
            do {
                stdin.nextToken();
            } while (stdin.ttype != StreamTokenizer.TT_NUMBER && stdin.ttype != StreamTokenizer.TT_EOF);
            x = stdin.nval;
        } catch (IOException e) {
            System.out.println("wrong number " + e);
        }
        return x;
    }

    // Egy háromszöglap normálvektora
    public Vek normvek(PoliType apoli, int p1, int p2, int p3) {
        // Returns the unit normal of the plane through p1, p2 and p3 as (p2-p1)×(p3-p1), so its
        // side follows the right-hand rule on that order; e.g. p1=(0,0,0), p2=(1,0,0), p3=(0,1,0)
        // give (0,0,1).
        Vek vvp = new Vek();
        // Also replaces the shared model with the argument.
        this.apoli = apoli;
        // tengelyVektorjai
        double ux = apoli.pont[p2][0] - apoli.pont[p1][0];
        double uy = apoli.pont[p2][1] - apoli.pont[p1][1];
        double uz = apoli.pont[p2][2] - apoli.pont[p1][2];
        double vx = apoli.pont[p3][0] - apoli.pont[p1][0];
        double vy = apoli.pont[p3][1] - apoli.pont[p1][1];
        double vz = apoli.pont[p3][2] - apoli.pont[p1][2];
        // normálvektor mindegyik koordinátája
        double wx = uy * vz - uz * vy;
        double wy = uz * vx - ux * vz;
        double wz = ux * vy - uy * vx;
        double wa = Math.sqrt(wx * wx + wy * wy + wz * wz);
        // Coincident or collinear points (length at most 1e-5) give a zero vector. Its dot product
        // with any view direction is 0, which lapvet and elvet count as facing the viewer.
        if (wa > 0.00001) {
            vvp.x = (float) (wx / wa);
            vvp.y = (float) (wy / wa);
            vvp.z = (float) (wz / wa);
        } else {
            vvp.x = 0.0f;
            vvp.y = 0.0f;
            vvp.z = 0.0f;
        }
        return vvp;
    }

    // Az n élű csonkagúlát az ércték használatával létrehozó függvény
    public PoliType csgula(int n, float rl, float rf, float ma) {
        // Points 1..n form the base ring of radius rl at z=0 and n+1..2n the top ring of radius rf
        // at z=ma, with vertex k of each ring at angle 2π(k-1)/n. Face 1 is the base, faces 2..n+1
        // are the sides and n+2 is the top. All indexing is 1-based and csgula writes no index 0.
        double a;
        int h;
        Vek vvp = new Vek();
        //Szogharfelosztas
        apoli.np = (short) (2 * n);
        apoli.ne = (short) (6 * n);
        apoli.nf = (short) (n + 2);
        a = 2 * Math.PI / n;
        for (h = 1; h <= n; h++) {
            //Alap
            apoli.pont[h][0] = (float) (rl * Math.cos(a * (h - 1)));
            apoli.pont[h][1] = (float) (rl * Math.sin(a * (h - 1)));
            apoli.pont[h][2] = 0.0f;
            //felso
            apoli.pont[n + h][0] = (float) (rf * Math.cos(a * (h - 1)));
            apoli.pont[n + h][1] = (float) (rf * Math.sin(a * (h - 1)));
            apoli.pont[n + h][2] = ma;
        }

        // lap also fedolapja
        apoli.lapnorm[1][0] = 0.0f;
        apoli.lapnorm[1][1] = 0.0f;
        apoli.lapnorm[1][2] = -1.0f;
        // lap felso fedolapja
        apoli.lapnorm[n + 2][0] = 0.0f;
        apoli.lapnorm[n + 2][1] = 0.0f;
        apoli.lapnorm[n + 2][2] = 1.0f;
        // lap falainak normalisai
        for (h = 2; h <= n; h++) {
            vvp = normvek(apoli, h - 1, h, n + h - 1);
            apoli.lapnorm[h][0] = vvp.x;
            apoli.lapnorm[h][1] = vvp.y;
            apoli.lapnorm[h][2] = vvp.z;
        }
        // The side closing the ring, between vertex n and vertex 1, is face n+1 and is set apart
        // because its indices wrap.
        vvp = normvek(apoli, n, 1, 2 * n);
        apoli.lapnorm[n + 1][0] = vvp.x;
        apoli.lapnorm[n + 1][1] = vvp.y;
        apoli.lapnorm[n + 1][2] = vvp.z;
        // fedolapok csucsszama es csucsciklusa
        apoli.lnc[1] = (short) n;
        apoli.lnc[n + 2] = (short) n;
        // The base lists n, n-1, ..., 1, the reverse of the top's n+1..2n, so each cap runs
        // counterclockwise when seen from outside along its own normal.
        for (h = 1; h <= n; h++) {
            apoli.lapcikl[1][h] = (short) (n - h + 1);
        }
        for (h = 1; h <= n; h++) {
            apoli.lapcikl[n + 2][h] = (short) (n + h);
        }
        // oldallapok csucsciklusa
        for (h = 2; h <= n; h++) {
            apoli.lnc[h] = 4;
            apoli.lapcikl[h][1] = (short) (h - 1);
            apoli.lapcikl[h][2] = (short) (h);
            apoli.lapcikl[h][3] = (short) (n + h);
            apoli.lapcikl[h][4] = (short) (n + h - 1);
        }
        apoli.lnc[n + 1] = 4;
        apoli.lapcikl[n + 1][1] = (short) (n);
        apoli.lapcikl[n + 1][2] = 1;
        apoli.lapcikl[n + 1][3] = (short) (n + 1);
        apoli.lapcikl[n + 1][4] = (short) (2 * n);
        // lapattributumok
        for (h = 1; h <= n + 2; h++) {
            apoli.lapatt[h] = 1;
        }
        // elek: kezdo- es vegpont, kovetkezo el, lap, parel
        for (h = 1; h <= n; h++) {
            //Alap
            apoli.evp1[h] = (short) (n - (h - 2));
            apoli.evp2[h] = (short) (n - (h - 1));
            apoli.enext[h] = (short) (h + 1);
            apoli.eface[h] = 1;
            apoli.elnk[h] = (short) (5 * n - 4 * h + 1);
        }
        // The formula gives n+1, a top vertex, as the start of edge 1, so it is reset to 1 (edge 1
        // runs 1 to n). The ring then closes by sending edge n back to edge 1.
        apoli.evp1[1] = 1;
        apoli.enext[n] = 1;
        // Half-edges 5n+1..6n walk the top ring n+1 to 2n in order. Each is paired with edge 3 of
        // the side block below it, which runs the other way.
        for (h = 5 * n + 1; h <= 6 * n; h++) {
            int h2 = h - 5 * n;
            //Felso
            apoli.evp1[h] = (short) (n + h2);
            apoli.evp2[h] = (short) (n + h2 + 1);
            apoli.enext[h] = (short) (h + 1);
            apoli.eface[h] = (short) (n + 2);
            apoli.elnk[h] = (short) (n + 4 * (h2 - 1) + 3);
        }
        // The last top edge would end at 2n+1, so it wraps to n+1, and its successor wraps to the
        // first top edge.
        apoli.evp2[6 * n] = (short) (n + 1);
        apoli.enext[6 * n] = (short) (5 * n + 1);

        for (h = 1; h <= n; h++) {
            // Side block h owns half-edges n+4(h-1)+1..+4 on face h+1, forming base h → base h+1 →
            // top above h+1 → top above h → base h. Edge 1 pairs with a base edge, edge 3 with a
            // top edge, edge 2 with edge 4 of block h+1, and edge 4 with edge 2 of block h-1; e.g.
            // n=4, block 1 is 1→2, 2→6, 6→5, 5→1.
            int h4 = n + 4 * (h - 1);
            int j;
            for (j = 1; j <= 4; j++) {
                // az oldallap negy elenek lapja
                apoli.eface[h4 + j] = (short) (h + 1);
            }
            //Faelek
            apoli.evp1[h4 + 1] = (short) (h);
            apoli.evp2[h4 + 1] = (short) (h + 1);
            apoli.enext[h4 + 1] = (short) (h4 + 2);
            apoli.elnk[h4 + 1] = (short) (n - (h - 1));
            //Faelek
            apoli.evp1[h4 + 2] = (short) (h + 1);
            apoli.evp2[h4 + 2] = (short) (n + h + 1);
            apoli.enext[h4 + 2] = (short) (h4 + 3);
            apoli.elnk[h4 + 2] = (short) (n + 4 * h + 4);
            //Faelek
            apoli.evp1[h4 + 3] = (short) (n + h + 1);
            apoli.evp2[h4 + 3] = (short) (n + h);
            apoli.enext[h4 + 3] = (short) (h4 + 4);
            apoli.elnk[h4 + 3] = (short) (5 * n + h);
            //Faelek
            apoli.evp1[h4 + 4] = (short) (n + h);
            apoli.evp2[h4 + 4] = (short) (h);
            apoli.enext[h4 + 4] = (short) (h4 + 1);
            apoli.elnk[h4 + 4] = (short) (n + 4 * (h - 2) + 2);
        }
        apoli.evp2[n + 3] = (short) (n + 1);
        // In block n, h+1 and n+h+1 would be n+1 and 2n+1, so the endpoints touching the next
        // column wrap to vertex 1 and vertex n+1 here and below.
        apoli.evp1[n + 4 * (n - 1) + 3] = (short) (n + 1);
        apoli.evp2[n + 4] = 1;
        // Block 1's edge 4 (n+1 to 1) pairs with block n's edge 2 (1 to n+1). The loop's
        // n+4(h-2)+2 gives n-2 for h=1 and n+4h+4 overshoots for h=n, so both links are set
        // directly.
        apoli.elnk[n + 4] = (short) (n + 4 * (n - 1) + 2);
        apoli.evp2[n + 4 * (n - 1) + 1] = 1;
        apoli.evp1[n + 4 * (n - 1) + 2] = 1;
        apoli.evp2[n + 4 * (n - 1) + 2] = (short) (n + 1);
        apoli.elnk[n + 4 * (n - 1) + 2] = (short) (n + 4);
        return apoli;
    }

    public int getNo() {
        return no;
    }

    public float getRl() {
        return rl;
    }

    public float getRf() {
        return rf;
    }

    public float getMa() {
        return ma;
    }

    /**
     * The setters change only the stored parameters; the model is not rebuilt until csgula is
     * called again.
     */
    public void setNo(int no) {
        this.no = no;
    }

    public void setRl(float rl) {
        this.rl = rl;
    }

    public void setRf(float rf) {
        this.rf = rf;
    }

    public void setMa(float ma) {
        this.ma = ma;
    }

    // a modellansszimetriai tengelyere meroleges felulnezet
    public UM top() {
        // Screen x takes model y, screen y takes model x, and the view direction is +z, so this
        // looks straight down the pyramid's axis.
        um.e[2][0] = 0;
        um.e[2][1] = 0;
        um.e[2][2] = 1;
        um.e[0][0] = 0;
        um.e[0][1] = 1;
        um.e[0][2] = 0;
        um.e[1][0] = 1;
        um.e[1][1] = 0;
        um.e[1][2] = 0;
        return um;
    }

    //a modellansszimetriatengellyel parhuzamos oldalnezet
    public UM front() {
        // The view direction is +x. Screen x takes model y and screen y takes -z, so the top
        // (z=ma) is drawn above the base, since AWT y grows downward.
        um.e[2][0] = 1;
        um.e[2][1] = 0;
        um.e[2][2] = 0;
        um.e[0][0] = 0;
        um.e[0][1] = 1;
        um.e[0][2] = 0;
        um.e[1][0] = 0;
        um.e[1][1] = 0;
        um.e[1][2] = -1;
        return um;
    }

    //aximetrikus lekepezes
    public UM ax() {
        // Builds an axonometric view from the angles π/7 and π/10. Row 0 has unit length and is
        // orthogonal to rows 1 and 2 by construction.
        double a, b, c, d, e, f;
        b = Math.PI / 7;
        c = Math.PI / 10;
        a = Math.cos(b);
        d = Math.sin(b);
        e = Math.cos(c);
        f = Math.sin(c);
        double g, g2;
        float h;
        g = Math.sqrt((a * d * e) / f);
        g2 = Math.sqrt((g * g + a * a));
        Math.sqrt((g * g + d * d * e * e / (d * d)));
        um.e[0][0] = -a / g2;
        um.e[0][1] = g / g2;
        um.e[0][2] = 0.0f;
        um.e[1][0] = d / g2;
        um.e[1][1] = (a * d) / (g * g2);
        // For these angles g² ≈ 1.2 and d² ≈ 0.19, so 1 - d²/g² ≈ 0.84 and the root is real
        // (≈0.92).
        h = (float) Math.sqrt(1 - d * d / (g * g));
        um.e[1][2] = -h;
        um.e[2][0] = h * g / g2;
        um.e[2][1] = h * a / g2;
        um.e[2][2] = d / g;
        return um;
    }

    //Az adott nezetben hogyan jelenjenek meg.
    public void vetMeret(UM um, PoliType apoli) {
        // Projects every point with rows 0 and 1 of um and takes the bounding box. eltx and elty
        // become the negated box centre (truncated toward zero), and r becomes 0.6 ×
        // min(300/width, 300/height), so the larger extent spans about 180 pixels. Example: width
        // 20 and height 14 give r1=15, r2≈21.4, r=9.
        this.um = um;
        this.apoli = apoli;
        double maxX = 0.0, maxY = 0.0, minX, minY, x, y;
        // Point 1 seeds both minimum and maximum, so the model needs at least one point.
        for (int j = 0; j <= 2; j++) {
            maxX = maxX + apoli.pont[1][j] * um.e[0][j];
            maxY = maxY + apoli.pont[1][j] * um.e[1][j];
        }
        minX = maxX;
        minY = maxY;
        for (int i = 2; i <= apoli.np; i++) {
            x = 0.0;
            y = 0.0;
            for (int j = 0; j <= 2; j++) {
                x = x + apoli.pont[i][j] * um.e[0][j];
                y = y + apoli.pont[i][j] * um.e[1][j];
            }
            if (x < minX) {
                minX = x;
            }
            if (x > maxX) {
                maxX = x;
            }
            if (y < minY) {
                minY = y;
            }
            if (y > maxY) {
                maxY = y;
            }
        }
        // az abrazolas zsugeritasa
        eltx = (int) (0 - (maxX + minX) / 2.0);
        elty = (int) (0 - (maxY + minY) / 2.0);
        double r1, r2;
        // An extent of 1 or less uses 300 directly, so a view where all points project to one line
        // does not divide by zero.
        if ((maxX - minX) > 1.0) {
            r1 = 300.0 / (maxX - minX);
        } else {
            r1 = 300.0;
        }
        if ((maxY - minY) > 1.0) {
            r2 = 300.0 / (maxY - minY);
        } else {
            r2 = 300.0;
        }

        if (r1 < r2) {
            r = r1 * 0.6;
        } else {
            r = r2 * 0.6;
        }
    }

    public int getEltx() {
        return eltx;
    }

    public int getElty() {
        return elty;
    }

    public double getR() {
        return r;
    }

    // az elekbol allo abrazolas
    public Graphics elvet(Graphics g, UM um, int kpx, int kpy, int eltx, int elty,
                          double r, PoliType apoli) {
        // Draws each edge once: a half-edge is drawn only when its index exceeds its twin's, so
        // one of each pair passes. Its colour comes from lejtes, the dot product of each adjacent
        // face's normal with view row 2.
        this.um = um;
        this.apoli = apoli;
        this.eltx = eltx;
        this.elty = elty;
        this.r = r;
        int i, j;
        short evs1, evs2, lap1, lap2;
        // lejtes is indexed 1..nf; 100 entries cover nf=52 for the largest n that actionPerformed
        // accepts.
        double x1, y1, x2, y2, lejtes[] = new double[100];
        int kx1, ky1, kx2, ky2;
        Color szin;
        for (i = 1; i <= apoli.nf; i++) {
            lejtes[i] = 0.0;
            //lejtes[i] --> a dot product
            for (j = 0; j <= 2; j++) {
                lejtes[i] = lejtes[i] + apoli.lapnorm[i][j] * um.e[2][j];
            }
        }
        for (i = 1; i <= apoli.ne; i++) {
            if (i > apoli.elnk[i]) {
                //Az egyszer kesztett el nem rajzoljuk ki, evs1 = KezdoPontSzam, evs2 = VegPontSzam
                evs1 = apoli.evp1[i];
                evs2 = apoli.evp2[i];
                x1 = 0.0;
                y1 = 0.0;
                x2 = 0.0;
                y2 = 0.0;
                for (j = 0; j <= 2; j++) {
                    x1 = x1 + apoli.pont[evs1][j] * um.e[0][j];
                    y1 = y1 + apoli.pont[evs1][j] * um.e[1][j];
                    x2 = x2 + apoli.pont[evs2][j] * um.e[0][j];
                    y2 = y2 + apoli.pont[evs2][j] * um.e[1][j];
                }
                // Screen point = (projection + shift) × scale + view origin, truncated to int;
                // e.g. x1=3, eltx=-1, r=9, kpx=450 give 468.
                kx1 = ((int) ((x1 + this.eltx) * this.r)) + kpx;
                ky1 = ((int) ((y1 + this.elty) * this.r)) + kpy;
                kx2 = ((int) ((x2 + this.eltx) * this.r)) + kpx;
                ky2 = ((int) ((y2 + this.elty) * this.r)) + kpy;
                lap1 = apoli.eface[i];
                lap2 = apoli.eface[apoli.elnk[i]];
                // An edge is red when either adjacent face faces the viewer (dot ≥ 0), so outline
                // edges are red too; only edges between two back faces are pale.
                if (lejtes[lap1] >= 0.0 || lejtes[lap2] >= 0.0) {
                    // a lathato el piroslesse
                    szin = new Color(255, 0, 0);
                } else {
                    // a nem lathato el halvany
                    szin = new Color(200, 150, 150);
                }
                g.setColor(szin);
                g.drawLine(kx1, ky1, kx2, ky2);
            }
        }
        // koordinatarendszer berajzolasa
        int kx, ky;
        // Draws the model's x, y and z axes as 30-pixel lines from a point 120 left of and 150
        // below the view origin, each direction read from column j of rows 0 and 1.
        kx = kpx - 120;
        ky = kpy + 150;
        g.setColor(new Color(200, 200, 100));
        g.drawLine(kx, ky,
                (int) (30 * um.e[0][0]) + kx,
                (int) (30 * um.e[1][0]) + ky);
        g.setColor(new Color(100, 200, 200));
        g.drawLine(kx, ky,
                (int) (30 * um.e[0][1]) + kx,
                (int) (30 * um.e[1][1]) + ky);
        g.setColor(new Color(200, 100, 200));
        g.drawLine(kx, ky,
                (int) (30 * um.e[0][2]) + kx,
                (int) (30 * um.e[1][2]) + ky);
        return g;
    }

    // az lapokbol allo abrazolas
    public Graphics lapvet(Graphics g, UM um, int kpx, int kpy, int eltx, int elty,
                           double r, PoliType apoli) {
        // Fills each face whose normal has a non-negative dot product with the view direction.
        // Back faces are skipped rather than depth-sorted, which is enough for a convex solid.
        this.um = um;
        this.apoli = apoli;
        this.eltx = eltx;
        this.elty = elty;
        this.r = r;
        int i, j, v;
        double x1, y1, dot;
        int[] kx = new int[100];
        int[] ky = new int[100];

        for (i = 1; i <= apoli.nf; i++) {
            dot = 0.0;
            for (j = 0; j <= 2; j++) {
                dot = dot + apoli.lapnorm[i][j] * um.e[2][j];
            }
            // hatratett lapok kihagyasa
            if (dot >= 0.0) {
                // Projects the face's vertices in lapcikl order into kx and ky slots 0..lnc-1.
                for (v = 1; v <= apoli.lnc[i]; v++) {
                    x1 = 0.0;
                    y1 = 0.0;
                    for (j = 0; j <= 2; j++) {
                        x1 = x1 + apoli.pont[apoli.lapcikl[i][v]][j] * um.e[0][j];
                        y1 = y1 + apoli.pont[apoli.lapcikl[i][v]][j] * um.e[1][j];
                    }
                    kx[v - 1] = ((int) ((x1 + this.eltx) * this.r)) + kpx;
                    ky[v - 1] = ((int) ((y1 + this.elty) * this.r)) + kpy;
                }
                // After the loop v equals lnc+1, so this copies the first vertex into slot lnc.
                kx[apoli.lnc[i]] = kx[v - (apoli.lnc[i] + 1)];
                ky[apoli.lnc[i]] = ky[v - (apoli.lnc[i] + 1)];
                g.setColor(Color.black);
                g.drawPolygon(kx, ky, apoli.lnc[i]);
                // Red level 127·dot+127 brightens faces turned toward the viewer: dot 1 gives 254
                // and an edge-on face gives 127.
                g.setColor(new Color((int) (127 * dot + 127), 0, 0));
                g.fillPolygon(kx, ky, apoli.lnc[i]);
            }
        }
        // koordinatarendszer berajzolasa
        int kxx, kyy;
        kxx = kpx - 120;
        kyy = kpy + 150;
        g.setColor(new Color(200, 200, 100));
        g.drawLine(kxx, kyy,
                (int) (30 * um.e[0][0]) + kxx,
                (int) (30 * um.e[1][0]) + kyy);
        g.setColor(new Color(100, 200, 200));
        g.drawLine(kxx, kyy,
                (int) (30 * um.e[0][1]) + kxx,
                (int) (30 * um.e[1][1]) + kyy);
        g.setColor(new Color(200, 100, 200));
        g.drawLine(kxx, kyy,
                (int) (30 * um.e[0][2]) + kxx,
                (int) (30 * um.e[1][2]) + kyy);
        return g;
    }

    // az objektum mozgatasa
    public PoliType forg(double x, double y, double z, double h, PoliType apoli) {
        // Builds the rotation by angle h about axis (x,y,z) with Rodrigues' formula and applies it
        // in place, so successive calls accumulate. The axis is normalised and written back to tx,
        // ty, tz, so it stays unit length after the first call. A zero-length axis gives NaN
        // everywhere.
        double a, c, d, hossz;
        tx = x;
        ty = y;
        tz = z;
        szog = h;
        this.apoli = apoli;
        double[][] m;
        m = new double[3][3];
        a = Math.cos(szog);
        c = Math.sin(szog);
        d = 1 - a;
        hossz = Math.sqrt(tx * tx + ty * ty + tz * tz);
        tx = tx / hossz;
        ty = ty / hossz;
        tz = tz / hossz;
        m[0][0] = d * tx * tx + a;
        m[1][1] = d * ty * ty + a;
        m[2][2] = d * tz * tz + a;
        m[0][1] = d * tx * ty - c * tz;
        m[1][0] = d * tx * ty + c * tz;
        m[0][2] = d * tx * tz + c * ty;
        m[2][0] = d * tx * tz - c * ty;
        m[1][2] = d * ty * tz - c * tx;
        m[2][1] = d * ty * tz + c * tx;
        float cX, cY, cZ;
        int i;
        // Each new coordinate uses all three old ones, so cX, cY and cZ are computed before any is
        // stored.
        for (i = 1; i <= apoli.np; i++) {
            cX = (float) (apoli.pont[i][0] * m[0][0]
                    + apoli.pont[i][1] * m[0][1]
                    + apoli.pont[i][2] * m[0][2]);
            cY = (float) (apoli.pont[i][0] * m[1][0]
                    + apoli.pont[i][1] * m[1][1]
                    + apoli.pont[i][2] * m[1][2]);
            cZ = (float) (apoli.pont[i][0] * m[2][0]
                    + apoli.pont[i][1] * m[2][1]
                    + apoli.pont[i][2] * m[2][2]);
            apoli.pont[i][0] = cX;
            apoli.pont[i][1] = cY;
            apoli.pont[i][2] = cZ;
        }
        // Normals are rotated with the same matrix; a rotation keeps their unit length, so
        // lapvet's dot products stay near [-1,1].
        for (i = 1; i <= apoli.nf; i++) {
            cX = (float) (apoli.lapnorm[i][0] * m[0][0]
                    + apoli.lapnorm[i][1] * m[0][1]
                    + apoli.lapnorm[i][2] * m[0][2]);
            cY = (float) (apoli.lapnorm[i][0] * m[1][0]
                    + apoli.lapnorm[i][1] * m[1][1]
                    + apoli.lapnorm[i][2] * m[1][2]);
            cZ = (float) (apoli.lapnorm[i][0] * m[2][0]
                    + apoli.lapnorm[i][1] * m[2][1]
                    + apoli.lapnorm[i][2] * m[2][2]);
            apoli.lapnorm[i][0] = cX;
            apoli.lapnorm[i][1] = cY;
            apoli.lapnorm[i][2] = cZ;
        }
        return apoli;
    }

    // rajzolas
    public void paint(Graphics g) {
        // az okablakon a kerete
        int ax2 = this.getSize().width;
        int ay2 = this.getSize().height;
        g.setColor(Color.blue);
        g.drawRect(1, 1, ax2 - 2, ay2 - 2);
        // Each paint turns the model by szog (0.03 rad from init), redraws and restarts the timer,
        // which requests another paint 500 ms later, so the model spins while the event thread
        // stays free for input.
        this.forg(tx, ty, tz, szog, this.getPoli());
        // Fills faces in the ax view at (200,290), then reuses the shared matrix for front and top
        // wireframes at (450,190) and (450,400). All three use the scale and shift fitted once
        // under ax.
        um = ax();
        kpxa = 200;
        kpya = 2 * 145;
        this.lapvet(g, um, kpxa, kpya, eltx, elty, r, this.getPoli());
        um = front();
        kpxf = 225 * 2;
        kpyf = 190;
        this.elvet(g, um, kpxf, kpyf, eltx, elty, r, this.getPoli());
        um = top();
        kpxt = 225 * 2;
        kpyt = 2 * 200;
        this.elvet(g, um, kpxt, kpyt, eltx, elty, r, this.getPoli());
        g.setColor(Color.blue);
        // Prints point count, edge count (half-edges / 2) and face count.
        g.drawString(this.getPoli().np + " " + this.getPoli().ne / 2 + " " + this.getPoli().nf, 10, 570);
        g.drawString("A.Kovacs-Toth", 10, 590);
        ido.restart();
    }

    // grafikus ablak letrehozasa
    public void init() {
        // Sets the rotation axis to (1,1,1) with a 0.03 rad step per paint. It lays out a message
        // row to the south and a 2x5 grid of labels, fields and buttons to the north, then builds
        // and fits the default model.
        apoli = new PoliType();
        this.setBackground(Color.white);
        tx = 1.0;
        ty = 1.0;
        tz = 1.0;
        szog = 0.03;
        // One-shot, so the only thing that re-arms the timer is paint itself.
        ido.setRepeats(false);
        setLayout(new BorderLayout());
        Panel uzenet = new Panel();
        uzenet.setLayout(new GridLayout(1, 1));
        uzenet.setVisible(true);
        add(uzenet, BorderLayout.SOUTH);
        uzenet.add(new java.awt.Label("Add meg az adatokat, majd mutasd! Enter the data, then show! "));
        Panel vez = new Panel();
        vez.setLayout(new GridLayout(2, 5));
        vez.setVisible(true);
        add(vez, BorderLayout.NORTH);
        vez.add(new java.awt.Label("#oldalak/#sides:"));
        nomezo = new TextField(3);
        vez.add(nomezo);
        nomezo.addActionListener(this);
        nomezo.setText(no + "");

        vez.add(new java.awt.Label("R lent/radius 1:"));
        rlmezo = new TextField(5);
        vez.add(rlmezo);
        rlmezo.addActionListener(this);
        rlmezo.setText(rl + "");
        b2 = new Button("pause");
        vez.add(b2);
        b2.addActionListener(this);

        vez.add(new java.awt.Label("R fent/radius 2:"));
        rfmezo = new TextField(5);
        vez.add(rfmezo);
        rfmezo.addActionListener(this);
        rfmezo.setText(rf + "");

        vez.add(new java.awt.Label("magassag/height:"));
        mamezo = new TextField(5);
        vez.add(mamezo);
        mamezo.addActionListener(this);
        mamezo.setText(ma + "");
        b1 = new Button("mutasd/show");
        vez.add(b1);
        b1.addActionListener(this);
        // The model must be built before vetMeret measures it, and fitted before the first paint
        // reads eltx, elty and r.
        apoli = this.getPoli();
        apoli = csgula(no, rl, rf, ma);
        um = this.ax();
        this.vetMeret(um, apoli);
        eltx = this.getEltx();
        elty = this.getElty();
        r = this.getR();
        ra = r / 2.0;
        validate();
    }

    // a foprogram
    public static void main(String[] args)
            throws IOException {
        System.out.println("kezd");
        // Runs the applet outside a browser: init is called by hand and the applet is placed in a
        // Frame. pack resizes the frame to fit the applet's preferred size, replacing setSize, and
        // closing the frame goes through windowClosing.
        Csgula apli = new Csgula();
        Frame fr = new Frame("csonkagula / truncated pyramid");
        fr.setLayout(new BorderLayout());
        apli.init();
        fr.add(apli, BorderLayout.CENTER);
        fr.setSize(800, 640);
        fr.pack();
        fr.setVisible(true);
        fr.addWindowListener(apli);
        apli.start();
        fr.show();
    }

    /**
     * Closing the window ends the JVM; the remaining listener methods are required by
     * WindowListener and do nothing.
     */
    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    // parancsfeldolgozas
    public void actionPerformed(ActionEvent e) {
        // Enter in a field checks only that field: sides are accepted only in 3..50, radii and
        // height only above 0.01, and a rejected value is replaced in the field by the kept one.
        // Text that is not a number throws NumberFormatException out of this method.
        Object objmezo;
        objmezo = e.getSource();
        if (objmezo == nomezo) {
            String sorminta = nomezo.getText();
            int nom = Integer.parseInt(sorminta);
            if (nom > 2 & nom < 51) {
                no = nom;
            }
            nomezo.setText(no + "");
        }
        if (objmezo == rlmezo) {
            String sorminta = rlmezo.getText();
            float rlm = Float.valueOf(sorminta).floatValue();
            if (rlm > 0.01) {
                rl = rlm;
            }
            rlmezo.setText(rl + "");
        }
        if (objmezo == rfmezo) {
            String sorminta = rfmezo.getText();
            float rfm = Float.valueOf(sorminta).floatValue();
            if (rfm > 0.01) {
                rf = rfm;
            }
            rfmezo.setText(rf + "");
        }
        if (objmezo == mamezo) {
            String sorminta = mamezo.getText();
            float mam = Float.valueOf(sorminta).floatValue();
            if (mam > 0.01) {
                ma = mam;
            }
            mamezo.setText(ma + "");
        }
        // A Button's action command defaults to its label, so these checks match b1 and b2.
        String vezerlomenu = e.getActionCommand();
        if (vezerlomenu.equals("mutasd/show")) {
            String sorminta = nomezo.getText();
            int nom = Integer.parseInt(sorminta);
            if (nom > 2 & nom < 51) {
                no = nom;
            }
            nomezo.setText(no + "");
            sorminta = rlmezo.getText();
            float rlm = Float.valueOf(sorminta).floatValue();
            if (rlm > 0.01) {
                rl = rlm;
            }
            rlmezo.setText(rl + "");
            sorminta = rfmezo.getText();
            float rfm = Float.valueOf(sorminta).floatValue();
            if (rfm > 0.01) {
                rf = rfm;
            }
            rfmezo.setText(rf + "");
            sorminta = mamezo.getText();
            float mam = Float.valueOf(sorminta).floatValue();
            if (mam > 0.01) {
                ma = mam;
            }
            mamezo.setText(ma + "");
            // Rebuilds the model in place, refits it under the ax view and repaints. The old
            // rotation is lost because csgula overwrites the points and normals.
            apoli = csgula(no, rl, rf, ma);
            apoli = this.getPoli();
            um = this.ax();
            this.vetMeret(um, apoli);
            eltx = this.getEltx();
            elty = this.getElty();
            r = this.getR();
            ra = r / 2.0;
            this.repaint();
        }
        if (vezerlomenu.equals("pause")) {
            try {
                // Sleeps 3 s on the thread delivering the event, so no paint runs meanwhile, then
                // requests a repaint that restarts the animation.
                Thread.sleep(3000);
            } catch (InterruptedException eX) {
            }
            this.repaint();
        }
    }

    // applet-meret

    public static Dimension my_preferredSize = new Dimension(800, 640);

    /**
     * Fixed 800x640 size, which Frame.pack in main uses to size the window.
     */
    public Dimension getPreferredSize() {
        return my_preferredSize;
    }

}
