import javax.swing.JFrame;

import com.dalnonor.swing.unicode.UnicodeDemonstratorApplet;

/**
 * Stands in for a browser's applet host: it holds the Unicode Demonstrator applet in a frame,
 * shows it, then calls init() and start() as a host does.
 */
public class AppletHost {
	public static void main(String args[]) {
		UnicodeDemonstratorApplet applet = new UnicodeDemonstratorApplet();
		JFrame frame = new JFrame("Unicode Demonstrator Applet");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(600, 400);
		frame.setVisible(true);
		applet.init();
		applet.start();
		frame.validate();
	}
}
