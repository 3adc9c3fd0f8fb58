/*
 * Starts a stub board process and runs Main on a thread, then polls the open AWT frames to check
 * that a borderless, screen-wide bar shows each level the board sends, that a non-numeric line
 * shows zero, and that Main ends once the board is gone.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.OutputStream;

import org.junit.Test;

public class MainTest {

    /**
     * Sends the line to the board, again every 100 ms for up to 5 s, until the bar fills the
     * screen's width and shows the level as its share of it.
     */
    private static boolean shows(OutputStream board, String line, int level) throws Exception {
        // Fifty rounds of 100 ms give the 5 s limit, and the line is resent each round.
        for (int i = 0; i < 50; i++) {
            board.write((line + "\n").getBytes());
            board.flush();
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof Barre && frame.isUndecorated()
                        && frame.getWidth() == Toolkit.getDefaultToolkit().getScreenSize().width
                        && BarreTest.colouredColumns((Barre) frame).size() == (int) Math.ceil(level * frame.getWidth() / 1023.0)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void barFollowsTheLevelsTheBoardSends() throws Exception {
        Process board = new ProcessBuilder("stubs/noise-device").start();
        try {
            // Main starts only after the stub has created the device file.
            while (!new File("/dev/ttyACM0").exists()) {
                Thread.sleep(50);
            }
            Thread main = new Thread(() -> Main.main(new String[0]));
            // As a daemon, a Main that never returns cannot keep the JVM running.
            main.setDaemon(true);
            main.start();
            assertTrue(shows(board.getOutputStream(), "300", 300));
            assertTrue(shows(board.getOutputStream(), "loud", 0));
            board.destroy();
            main.join(5000);
            assertFalse(main.isAlive());
        } finally {
            // This repeats the destroy for when an assertion failed first, then waits for the
            // process to end.
            board.destroy();
            board.waitFor();
        }
    }

    @Test(timeout = 10000)
    public void closesTheBarWhenNoPortIsListed() {
        assertThrows(IllegalStateException.class, () -> Main.main(new String[0]));
        for (Frame frame : Frame.getFrames()) {
            assertFalse(frame instanceof Barre && frame.isUndecorated() && frame.isDisplayable());
        }
    }
}
