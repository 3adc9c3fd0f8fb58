/*
 * Shows a full-screen level bar and drives it from text lines read on the first serial port found.
 * The main loop polls every 20 ms until bytes arrive, then reads lines until the stream ends. Any
 * exception prints its trace, closes the port and disposes the window.
 */
import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;
import java.util.Scanner;

public class Main {

    public static void main(String[] args) {
        Barre barre = new Barre(true);
        SerialPort[] ports = SerialPort.getCommPorts();
        if (ports.length == 0) {
            barre.dispose();
            throw new IllegalStateException("No serial port found");
        }
        SerialPort usb = ports[0];
        usb.openPort();
        usb.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 0, 0);
        try {
            while (true) {
                while (usb.bytesAvailable() == 0) {
                    Thread.sleep(20);
                }
                // jSerialComm reports -1 when the port is no longer open.
                if (usb.bytesAvailable() < 0) {
                    throw new IOException("Serial port closed");
                }
                // Reads wait for the next byte, so the inner loop ends only when the stream does,
                // that is, when the port is lost.
                Scanner scanner = new Scanner(usb.getInputStream());
                while(scanner.hasNextLine()) {
                    // A line that is not an integer leaves level at 0, so the bar is cleared.
                    int level = 0;
                    try {
                        level = Integer.parseInt(scanner.nextLine());
                    } catch (Exception ex) {}
                    barre.setLevel(level);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            usb.closePort();
            barre.dispose();
        }
    }
}
