/*
 * Checks that Logo's main opens a visible 200 by 200 frame titled Image Preview whose first
 * content component is a label holding a 16 by 16 icon, then disposes that frame.
 */
package com.dalnonor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LogoTest {
	@Test
	void previewShowsTheSixteenPixelLogo() throws Exception {
		SwingUtilities.invokeAndWait(() -> Logo.main(new String[0]));
		JFrame preview = null;
		// Any number of frames may exist, so the loop keeps the last one that is both visible and
		// titled Image Preview.
		for (Frame frame : Frame.getFrames()) {
			if ("Image Preview".equals(frame.getTitle()) && frame.isVisible()) {
				preview = (JFrame) frame;
			}
		}
		assertNotNull(preview);
		assertEquals(new Dimension(200, 200), preview.getSize());
		Icon logo = ((JLabel) preview.getContentPane().getComponent(0)).getIcon();
		assertEquals(16, logo.getIconWidth());
		assertEquals(16, logo.getIconHeight());
		preview.dispose();
	}
}
