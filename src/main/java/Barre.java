/*
 * Draws a horizontal bar in a window whose length follows a level set from outside. setLevel
 * stores the value and requests a repaint. paint then fills the frame black and draws one coloured
 * vertical line per pixel column, up to the level scaled from 0..1023 onto the width. The default
 * size is 500 by 100; other sizes are given directly or taken from the screen.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Barre extends JFrame {
    private int hauteur;
    private int largeur;
    private int level = 512;

    public Barre() {
        super();
        this.hauteur = 100;
        this.largeur = 500;
        this.setTitle("Noise level");
        this.setSize(largeur, hauteur);
        this.setVisible(true);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        paint(this.getGraphics());
    }

    public Barre(int hauteur, int largeur) {
        super();
        this.hauteur = hauteur;
        this.largeur = largeur;
        this.setTitle("Noise level");
        this.setSize(largeur, hauteur);
        this.setVisible(true);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    public Barre(Boolean fullScreen) {
        super();
        if (fullScreen) {
            this.setExtendedState(JFrame.MAXIMIZED_BOTH);
            this.setUndecorated(true);
            this.setVisible(true);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            this.hauteur = (int) screenSize.getHeight();
            this.largeur = (int) screenSize.getWidth();
            paint(this.getGraphics());
            this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
    }

    public void setLevel(int level) {
        this.level = level;
        this.repaint();
    }

    /**
     * Linear red-to-blue blend, for example r=250 and t=500 give p=0.5 and Color(0.5, 0, 0.5).
     * Float components must lie in 0..1, so r must stay between 0 and t.
     */
    private static Color colorMixer(int r, int t) {
        float p = (float) r / t;
        return new Color(1-p, 0, p);
    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        // Maps a level of 0..1023 onto the frame width
        double scale = (double) largeur / 1023;
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0,0, getWidth(), getHeight());
        // With level 512 and width 500, 512 * 0.489 is about 250.3, so columns 0..250 are drawn;
        // the width check caps levels above 1023.
        for(int i = 0; i < level * scale && i < largeur; i++) {
            graphics.setColor(colorMixer(i, largeur));
            graphics.drawLine(i, 1, i, this.getHeight() - 1);
        }
    }
}
