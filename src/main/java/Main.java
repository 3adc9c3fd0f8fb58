import com.fazecast.jSerialComm.SerialPort;

import java.util.Scanner;

public class Main {

    public static void main(String[] args) {
        Barre barre = new Barre(true);
        // Only the first port listed is used.
        SerialPort usb = SerialPort.getCommPorts()[0];
        usb.openPort();
        try {
            while (true) {
                while (usb.bytesAvailable() == 0) {
                    Thread.sleep(20);
                }
                // A new Scanner is built each time the inner loop ends, that is, whenever the
                // stream reports no further line.
                Scanner scanner = new Scanner(usb.getInputStream());
                while(scanner.hasNextLine()) {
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
        }
    }
}
