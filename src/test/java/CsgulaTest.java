/*
 * Tests drive the component the way main assembles it and a user operates it. Each test gets a
 * fresh instance set to four sides, radii 7.1 and height 10, then initialised and sized to 800 by
 * 640. Helpers find controls by caption, feed Enter and button presses straight into
 * actionPerformed, and scan rendered pixels for colours. The checks cover field input, rebuilding
 * on show, the painted views and the turn applied at each paint, edge links and outward normals,
 * turning, projection and fitting, reading standard input, and the exit status when the window
 * closes in a separate JVM.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// A programot ugy hajtja, ahogy a main osszerakja es ahogy a felhasznalo kezeli.
class CsgulaTest {
    private Csgula apli;

    @BeforeEach
    void kezd() {
        // The setters run before init, so the fields it builds start from these values; the pixel
        // regions below assume the 800 by 640 size.
        apli = new Csgula();
        apli.setNo(4);
        apli.setRl(7.1f);
        apli.setRf(7.1f);
        apli.setMa(10.0f);
        apli.init();
        apli.setSize(800, 640);
    }

    private Component elem(String felirat) {
        // Every top-level child is cast to Panel. A Button must match its caption exactly, while a
        // Label matches by prefix and yields the component right after it, which is the field it
        // captions.
        for (Component panel : apli.getComponents()) {
            Component[] c = ((Panel) panel).getComponents();
            for (int i = 0; i < c.length; i++) {
                if (c[i] instanceof Button && ((Button) c[i]).getLabel().equals(felirat)) {
                    return c[i];
                }
                if (c[i] instanceof Label && ((Label) c[i]).getText().startsWith(felirat)) {
                    return c[i + 1];
                }
            }
        }
        // Thrown as an AssertionError so a missing control fails the test instead of returning
        // null.
        throw new AssertionError("no " + felirat);
    }

    // Enter egy mezoben: az esemeny forrasa a mezo, a parancsa a szovege.
    private String enter(String felirat, String szoveg) {
        TextField mezo = (TextField) elem(felirat);
        mezo.setText(szoveg);
        apli.actionPerformed(new ActionEvent(mezo, ActionEvent.ACTION_PERFORMED, mezo.getText()));
        // Returns the text after handling, so a rejected value shows up as the previous text
        // written back into the field.
        return mezo.getText();
    }

    private void gomb(String felirat) {
        Button b = (Button) elem(felirat);
        // For a Button whose command was never set, getActionCommand returns its label, so this
        // imitates a real click.
        apli.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    private boolean van(BufferedImage kep, int x0, int y0, int x1, int y1, java.util.function.IntPredicate szin) {
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                // The mask drops the alpha byte so predicates compare plain 0xRRGGBB values; the
                // scan stops at the first hit in the half-open box.
                if (szin.test(kep.getRGB(x, y) & 0xffffff)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void startDrawsThreeViewsOfTheDefaultFrustumTurningItAtEachPaint() {
        assertEquals("4", ((TextField) elem("#oldalak")).getText());
        assertEquals("10.0", ((TextField) elem("magassag")).getText());
        PoliType p = apli.getPoli();
        assertEquals("8 12 6", p.np + " " + p.ne / 2 + " " + p.nf);
        // Cloned because the painted turn changes the point's coordinates, and the test needs the
        // earlier values.
        float[] elotte = p.pont[1].clone();
        BufferedImage kep = new BufferedImage(800, 640, BufferedImage.TYPE_INT_RGB);
        apli.paint(kep.getGraphics());
        // 0.03 rad about (1,1,1): the height along the axis stays, the point moves by the chord.
        double s = Math.sqrt(3), h = (elotte[0] + elotte[1] + elotte[2]) / s;
        double tav = Math.sqrt(elotte[0] * elotte[0] + elotte[1] * elotte[1] + elotte[2] * elotte[2] - h * h);
        float[] utana = p.pont[1];
        assertEquals(h, (utana[0] + utana[1] + utana[2]) / s, 1e-4);
        double dx = utana[0] - elotte[0], dy = utana[1] - elotte[1], dz = utana[2] - elotte[2];
        assertEquals(2 * tav * Math.sin(0.015), Math.sqrt(dx * dx + dy * dy + dz * dz), 1e-4);
        // shaded faces at the left, red and pale edges in the front (upper) and top (lower) views
        assertTrue(van(kep, 0, 60, 330, 520, c -> (c & 0xffff) == 0 && c >> 16 >= 127 && c >> 16 < 255));
        assertTrue(van(kep, 330, 60, 800, 300, c -> c == 0xff0000));
        assertTrue(van(kep, 330, 300, 800, 620, c -> c == 0xff0000));
        assertTrue(van(kep, 330, 60, 800, 620, c -> c == 0xc89696));
        assertTrue(van(kep, 8, 555, 100, 572, c -> c == 0x0000ff));
    }

    @Test
    void sideCountEnterStoresThreeToFiftyOnly() {
        // Out-of-range entries are rejected rather than clamped: 51 leaves 50, 2 leaves 3, and 99
        // also leaves 3 where clamping would give 50.
        assertEquals("50", enter("#oldalak", "50"));
        assertEquals("50", enter("#oldalak", "51"));
        assertEquals("3", enter("#oldalak", "3"));
        assertEquals("3", enter("#oldalak", "2"));
        assertEquals("3", enter("#oldalak", "99"));
        assertEquals(3, apli.getNo());
    }

    @Test
    void radiusAndHeightEnterStoreValuesOverOneHundredth() {
        assertEquals("5.5", enter("R lent", "5.5"));
        // Zero is refused, and 0.01 is refused too because it is not above one hundredth, while
        // 0.02 is kept; "3" coming back as "3.0" shows the field is rewritten from the stored
        // float.
        assertEquals("5.5", enter("R lent", "0"));
        assertEquals("3.0", enter("R fent", "3"));
        assertEquals("10.0", enter("magassag", "0.01"));
        assertEquals("0.02", enter("magassag", "0.02"));
        assertEquals(5.5f, apli.getRl());
        assertEquals(3.0f, apli.getRf());
        assertEquals(0.02f, apli.getMa());
    }

    @Test
    void showRereadsTheFieldsRebuildsAndRefits() {
        // Painting first gives getR a value fitted to the starting body to compare with after the
        // rebuild.
        apli.paint(new BufferedImage(800, 640, BufferedImage.TYPE_INT_RGB).getGraphics());
        double r = apli.getR();
        ((TextField) elem("#oldalak")).setText("6");
        ((TextField) elem("R fent")).setText("0");
        ((TextField) elem("magassag")).setText("40");
        // The texts were only set, not entered, so show must reread them; the "0" for the upper
        // radius is refused and 7.1 is written back.
        gomb("mutasd/show");
        PoliType p = apli.getPoli();
        assertEquals("12 18 8", p.np + " " + p.ne / 2 + " " + p.nf);
        assertEquals("7.1", ((TextField) elem("R fent")).getText());
        assertEquals(7.1f, p.pont[1][0]);
        // With six sides the test expects vertex 7 at the new height of 40, and the taller body
        // must be drawn with a smaller scale.
        assertEquals(40.0f, p.pont[7][2]);
        assertTrue(apli.getR() < r);
    }

    @Test
    void pauseHoldsForThreeSeconds() {
        long t = System.nanoTime();
        gomb("pause");
        // The limit sits 10 ms under three seconds to allow for clock granularity.
        assertTrue(System.nanoTime() - t >= 2_990_000_000L);
    }

    // A gyermek JVM-ben a program main-je fut; ez az osztaly zarja be az ablakat.
    static class Zaras {
        public static void main(String[] args) throws Exception {
            Csgula.main(args);
            // Waiting on an empty task lets the event queue handle everything main posted before
            // the frames are looked up.
            EventQueue.invokeAndWait(() -> { });
            for (Frame fr : Frame.getFrames()) {
                EventQueue eq = fr.getToolkit().getSystemEventQueue();
                eq.postEvent(new WindowEvent(fr, WindowEvent.WINDOW_CLOSING));
            }
            // If closing does not end the process, it exits with status 3 after 20 s, still inside
            // the parent's 60 s wait, so the failure carries the output.
            Thread.sleep(20000);
            System.exit(3);
        }
    }

    @Test
    void closingTheWindowEndsTheProgramWithStatusZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Uses the running JVM's java binary and classpath, and merges stderr into stdout so the
        // assertion messages include any stack trace.
        Process pr = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "CsgulaTest$Zaras")
                .redirectErrorStream(true).start();
        assertTrue(pr.waitFor(60, TimeUnit.SECONDS));
        String ki = new String(pr.getInputStream().readAllBytes());
        assertEquals(0, pr.exitValue(), ki);
        assertTrue(ki.startsWith("kezd"), ki);
    }

    @Test
    void frustumEdgesPairUpAndFaceNormalsPointOutward() {
        for (int n : new int[] {3, 4, 50}) {
            // The counts expected are 2n, 6n and n + 2; for n = 4 that gives 8, 24 and 6, matching
            // "8 12 6" in the start test, which halves ne.
            PoliType p = apli.csgula(n, 7.1f, 3.0f, 10.0f);
            assertEquals(2 * n, p.np);
            assertEquals(6 * n, p.ne);
            assertEquals(n + 2, p.nf);
            for (int i = 1; i <= p.ne; i++) {
                // Edge t must run between the same vertices reversed and link back to i, and edge
                // k must start where i ends and lie on the same face.
                int t = p.elnk[i], k = p.enext[i];
                String el = "n=" + n + " edge " + i;
                assertTrue(p.evp1[i] >= 1 && p.evp1[i] <= p.np && p.evp2[i] >= 1 && p.evp2[i] <= p.np, el);
                assertEquals(p.evp1[i], p.evp2[t], el);
                assertEquals(p.evp2[i], p.evp1[t], el);
                assertEquals(i, p.elnk[t], el);
                assertEquals(p.evp2[i], p.evp1[k], el);
                assertEquals(p.eface[i], p.eface[k], el);
            }
            for (int f = 1; f <= p.nf; f++) {
                // the body's centre is (0, 0, 5): the normal points away from it
                double[] c = new double[3];
                // Face centroid: the mean of the face's vertices taken in the order stored in
                // lapcikl, with indices starting at 1.
                for (int v = 1; v <= p.lnc[f]; v++) {
                    for (int j = 0; j < 3; j++) {
                        c[j] += p.pont[p.lapcikl[f][v]][j] / p.lnc[f];
                    }
                }
                float[] m = p.lapnorm[f];
                assertEquals(1.0, m[0] * m[0] + m[1] * m[1] + m[2] * m[2], 1e-5);
                // Any point inside the body works for this sign test; (0,0,5) lies between the
                // base at height 0 and the top at height 10.
                assertTrue(m[0] * c[0] + m[1] * c[1] + m[2] * (c[2] - 5) > 0, "n=" + n + " face " + f);
            }
        }
    }

    @Test
    void forgTurnsPointsAndNormalsAboutTheNormalisedAxis() {
        PoliType p = apli.csgula(5, 2.0f, 1.0f, 3.0f);
        // Five sides give 10 points and 7 faces; slot 0 stays unused because indices start at 1.
        float[][] pont = new float[11][], norm = new float[8][];
        for (int i = 1; i <= 10; i++) {
            pont[i] = p.pont[i].clone();
        }
        for (int i = 1; i <= 7; i++) {
            norm[i] = p.lapnorm[i].clone();
        }
        // a third of a turn about (2,2,2) takes (x,y,z) to (z,x,y)
        apli.forg(2, 2, 2, 2 * Math.PI / 3, p);
        for (int i = 1; i <= 10; i++) {
            assertEquals(pont[i][2], p.pont[i][0], 1e-5);
            assertEquals(pont[i][0], p.pont[i][1], 1e-5);
            assertEquals(pont[i][1], p.pont[i][2], 1e-5);
        }
        for (int i = 1; i <= 7; i++) {
            assertEquals(norm[i][2], p.lapnorm[i][0], 1e-5);
            assertEquals(norm[i][0], p.lapnorm[i][1], 1e-5);
            assertEquals(norm[i][1], p.lapnorm[i][2], 1e-5);
        }
    }

    private String vet(UM u) {
        String s = "";
        for (int i = 0; i < 3; i++) {
            // Each row is weighted by 1, 2 and 3, giving the image of the point (1,2,3) as three
            // space-separated numbers.
            s += (s.isEmpty() ? "" : " ") + (u.e[i][0] + 2 * u.e[i][1] + 3 * u.e[i][2]);
        }
        return s;
    }

    @Test
    void viewMatricesProjectTheModel() {
        UM a = apli.ax();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double s = 0;
                for (int k = 0; k < 3; k++) {
                    s += a.e[i][k] * a.e[j][k];
                }
                // Dot products between rows must be 1 on the diagonal and 0 elsewhere, so the rows
                // of ax form an orthonormal set.
                assertEquals(i == j ? 1.0 : 0.0, s, 1e-6);
            }
        }
        // (1,2,3): front shows (y, -z) looking along x, top shows (y, x) looking along z
        assertEquals("2.0 -3.0 1.0", vet(apli.front()));
        assertEquals("2.0 1.0 3.0", vet(apli.top()));
    }

    @Test
    void vetMeretCentresInWholeUnitsAndFitsTheLargerExtent() {
        // n=3, radius 10, top view: screen x spans +-8.66, screen y spans -5..10
        apli.vetMeret(apli.top(), apli.csgula(3, 10.0f, 10.0f, 1.0f));
        // The top view spans -5 to 10 vertically with midpoint 2.5, and the test expects -2 as the
        // whole-unit offset; the wider extent is 10 * sqrt(3), giving a scale of 180 / 17.32,
        // about 10.39.
        assertEquals(0, apli.getEltx());
        assertEquals(-2, apli.getElty());
        assertEquals(0.6 * 300 / (10 * Math.sqrt(3)), apli.getR(), 1e-4);
        // extents of at most 1 use 300
        apli.vetMeret(apli.top(), apli.csgula(3, 0.1f, 0.1f, 1.0f));
        // Radius 0.1 spans only 0.17, so the scale is 0.6 * 300 = 180.
        assertEquals(180.0, apli.getR(), 1e-9);
    }

    @Test
    void szambeSkipsWordsToTheFirstNumberOnStandardInput() throws Exception {
        InputStream be = System.in;
        try {
            // Standard input is swapped for a fixed line and restored in finally so later tests
            // see the real stream; the words and "=" are skipped and 3.25 is returned before the
            // later 7.
            System.setIn(new ByteArrayInputStream("R lent = 3.25 es 7\n".getBytes()));
            assertEquals(3.25, apli.szambe());
        } finally {
            System.setIn(be);
        }
    }
}
