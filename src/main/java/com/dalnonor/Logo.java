/*
 * Builds an Image from byte arrays kept in this class and can preview it. getImage uses reflection
 * to find each declared method named getSegment..., invokes it statically, joins the results with
 * concat and passes the bytes to the AWT toolkit. main shows that image in a 200 by 200 frame.
 */
package com.dalnonor;

import java.awt.Image;
import java.awt.Toolkit;
import java.lang.reflect.Method;

public class Logo {
  /** Builds the logo image from the byte segments declared in this class. */
  public static final Image getImage() {
    // Starts empty so concat can grow it one segment at a time; if no segment is found, the
    // toolkit gets a zero-length array.
    byte[] bytes = new byte[0];
    Method methods[] = Logo.class.getDeclaredMethods();
    for (int i = 0; i < methods.length; i++) {
      String name = methods[i].getName();
      // The name filter keeps getImage, concat and main, which are also declared methods, from
      // being invoked; invoke gets null because the segment methods are static.
      if (name.startsWith("getSegment")) {
        try {
          bytes = concat(bytes, (byte[])methods[i].invoke(null));
        } catch (Exception ie) {
          // A segment whose call fails is reported on standard error and left out, so the image is
          // built from the remaining bytes.
          ie.printStackTrace(System.err);
        }
      }
    }

    return Toolkit.getDefaultToolkit().createImage(bytes);
  }

  private static byte[] getSegment0() {
    // Indices not assigned below keep Java's default of zero, so all 78 bytes are returned even
    // though only some are set.
    byte[] bytes = new byte[78];
    bytes[0] = (byte) 71;
    bytes[1] = (byte) 73;
    bytes[2] = (byte) 70;
    bytes[3] = (byte) 56;
    bytes[4] = (byte) 57;
    bytes[5] = (byte) 97;
    bytes[6] = (byte) 16;
    bytes[8] = (byte) 16;
    bytes[10] = (byte) 17;
    bytes[13] = (byte) 33;
    bytes[14] = (byte) 249;
    bytes[15] = (byte) 4;
    bytes[16] = (byte) 1;
    bytes[19] = (byte) 2;
    bytes[21] = (byte) 44;
    bytes[26] = (byte) 16;
    bytes[28] = (byte) 16;
    bytes[30] = (byte) 129;
    bytes[31] = (byte) 222;
    bytes[32] = (byte) 219;
    bytes[33] = (byte) 222;
    bytes[34] = (byte) 255;
    bytes[35] = (byte) 113;
    bytes[43] = (byte) 2;
    bytes[44] = (byte) 31;
    bytes[45] = (byte) 148;
    bytes[46] = (byte) 143;
    bytes[47] = (byte) 169;
    bytes[48] = (byte) 203;
    bytes[49] = (byte) 189;
    bytes[50] = (byte) 1;
    bytes[51] = (byte) 13;
    bytes[52] = (byte) 12;
    bytes[53] = (byte) 108;
    bytes[54] = (byte) 202;
    bytes[55] = (byte) 248;
    bytes[56] = (byte) 176;
    bytes[57] = (byte) 117;
    bytes[58] = (byte) 110;
    bytes[59] = (byte) 123;
    bytes[60] = (byte) 44;
    bytes[61] = (byte) 124;
    bytes[62] = (byte) 84;
    bytes[63] = (byte) 8;
    bytes[64] = (byte) 138;
    bytes[65] = (byte) 215;
    bytes[66] = (byte) 200;
    bytes[67] = (byte) 53;
    bytes[68] = (byte) 102;
    bytes[69] = (byte) 54;
    bytes[70] = (byte) 110;
    bytes[71] = (byte) 202;
    bytes[72] = (byte) 154;
    bytes[73] = (byte) 198;
    bytes[74] = (byte) 77;
    bytes[75] = (byte) 1;
    bytes[77] = (byte) 59;
    return bytes;
  }

  private static byte[] concat(byte[] bytes1, byte[] bytes2) {
    // Copies bytes1 first, then bytes2 shifted by bytes1's length; for example, lengths 0 and 78
    // give a 78-byte result with bytes2 at indices 0 to 77.
    byte[] bytes = new byte[bytes1.length+bytes2.length];

    for (int i = 0; i < bytes1.length; i++) {
      bytes[i] = bytes1[i];
    }

    for (int i = 0; i < bytes2.length; i++) {
      bytes[i+bytes1.length] = bytes2[i];
    }

    return bytes;    
  }

  public static void main(String args[]) {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    javax.swing.ImageIcon imageIcon = new javax.swing.ImageIcon(getImage());
    javax.swing.JLabel jLabel1 = new javax.swing.JLabel(imageIcon);
    frame.getContentPane().add(jLabel1);
    frame.setTitle("Image Preview");
    frame.setSize(200, 200);
    frame.setVisible(true);
  }
}
