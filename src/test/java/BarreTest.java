import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BarreTest {

    /**
     * Paints the bar into an image of its size and returns the colours of its middle row, from
     * the left, up to the first black column.
     */
    static List<Color> colouredColumns(Barre barre) {
        BufferedImage image = new BufferedImage(barre.getWidth(), barre.getHeight(), BufferedImage.TYPE_INT_RGB);
        barre.paint(image.getGraphics());
        int y = image.getHeight() / 2;
        List<Color> colours = new ArrayList<>();
        // Stops at the first black column, so the unpainted rest of the bar is expected to be
        // black. A black pixel inside the fill would cut the count short.
        for (int x = 0; x < image.getWidth() && image.getRGB(x, y) != Color.BLACK.getRGB(); x++) {
            colours.add(new Color(image.getRGB(x, y)));
        }
        return colours;
    }

    @Test
    public void levelFillsItsShareOfTheWidthFromRedTowardBlue() {
        Barre barre = new Barre(100, 1023);
        barre.setLevel(300);
        List<Color> colours = colouredColumns(barre);
        // 300 coloured columns at level 300 means one column per level unit at this size.
        assertEquals(300, colours.size());
        assertEquals(Color.RED, colours.get(0));
        // Blue rises toward the right end of the fill.
        assertTrue(colours.get(299).getBlue() > colours.get(150).getBlue());
    }

    @Test
    public void defaultBarOpensHalfFull() {
        assertEquals(251, colouredColumns(new Barre()).size());
    }
}
