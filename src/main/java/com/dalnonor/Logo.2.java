package com.dalnonor;

import java.awt.Image;
import java.awt.Toolkit;
import java.lang.reflect.Method;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Logo
{
  /**
   * The bytes are passed as a whole to Toolkit.createImage; any index not set here stays zero, as
   * Java zero-fills new arrays.
   */
  private static byte [] getSegment0()
  {
    final byte [] segment = new byte[78];

    segment[0] = (byte)0x47; // G
    segment[1] = (byte)0x49; // I
    segment[2] = (byte)0x46; // F
    segment[3] = (byte)0x38; // 8
    segment[4] = (byte)0x39; // 9
    segment[5] = (byte)0x61; // a
    segment[6] = (byte)0x10; // .
    segment[8] = (byte)0x10; // .
    segment[10] = (byte)0x11; // .
    segment[13] = (byte)0x21; // !
    segment[14] = (byte)0xF9; // .
    segment[15] = (byte)0x04; // .
    segment[16] = (byte)0x01; // .
    segment[19] = (byte)0x02; // .
    segment[21] = (byte)0x2c; // ,
    segment[26] = (byte)0x10; // .
    segment[28] = (byte)0x10; // .
    segment[30] = (byte)0x81; // .
    segment[31] = (byte)0xde; // .
    segment[32] = (byte)0xdb; // .
    segment[33] = (byte)0xde; // .
    segment[34] = (byte)0xff; // .
    segment[35] = (byte)0x71; // q
    segment[43] = (byte)0x02; // .
    segment[44] = (byte)0x1f; // .
    segment[45] = (byte)0x94; // .
    segment[46] = (byte)0x8f; // .
    segment[47] = (byte)0xa9; // .
    segment[48] = (byte)0xcb; // .
    segment[49] = (byte)0xbd; // .
    segment[50] = (byte)0x01; // .
    segment[51] = (byte)0x0d; // .
    segment[52] = (byte)0x0c; // .
    segment[53] = (byte)0x6c; // l
    segment[54] = (byte)0xca; // .
    segment[55] = (byte)0xf8; // .
    segment[56] = (byte)0xb0; // .
    segment[57] = (byte)0x75; // u
    segment[58] = (byte)0x6e; // n
    segment[59] = (byte)0x7b; // {
    segment[60] = (byte)0x2c; // ,
    segment[61] = (byte)0x7c; // |
    segment[62] = (byte)0x54; // T
    segment[63] = (byte)0x08; // .
    segment[64] = (byte)0x8a; // .
    segment[65] = (byte)0xd7; // .
    segment[66] = (byte)0xc8; // .
    segment[67] = (byte)0x35; // 5
    segment[68] = (byte)0x66; // f
    segment[69] = (byte)0x36; // 6
    segment[70] = (byte)0x6e; // n
    segment[71] = (byte)0xca; // .
    segment[72] = (byte)0x9a; // .
    segment[73] = (byte)0xc6; // .
    segment[74] = (byte)0x4d; // M
    segment[75] = (byte)0x01; // .
    segment[77] = (byte)0x3b; // ;

    return segment;
  }

  /**
   * Returns a new array of array1 followed by array2, e.g. 0 + 78 bytes gives 78. Neither argument
   * may be null.
   */
  private static byte [] concat(final byte [] array1, final byte [] array2)
  {
    final byte [] result = new byte[array1.length + array2.length];

    for (int i=0; i<array1.length; i++)
      result[i] = array1[i];

    for (int j=0; j<array2.length; j++)
      result[array1.length + j] = array2[j];

    return result;
  }

  public static final Image getImage()
  {
    // The image bytes are joined from every getSegment method found by reflection.
    final Class klass = Logo.class;
    byte [] bytes = new byte[0];

    // getDeclaredMethods returns methods in no particular order, so with more than one getSegment
    // method the join order is not fixed.
    final Method [] methods = klass.getDeclaredMethods();
    for (int i=0; i<methods.length; i++) {
      final String name = methods[i].getName();
      if (name.startsWith("getSegment")) {
        try {
          // The receiver is ignored for a static method; the segment methods take no arguments.
          final byte [] segment = (byte[])methods[i].invoke(Logo.class);
          bytes = concat(bytes, segment);
        } catch (final Exception e) {
          e.printStackTrace(System.err);
        }

      } // if

    } // for

    return Toolkit.getDefaultToolkit().createImage(bytes);
  }

  public static void main(final String[] args)
  {
    final JFrame window = new JFrame();
    // Closing this preview window ends the whole JVM.
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    final ImageIcon icon = new ImageIcon(getImage());
    final JLabel jLabel1 = new JLabel(icon);
    window.getContentPane().add(jLabel1);
    window.setTitle("Image Preview");
    window.setSize(200, 200);
    window.setVisible(true);
  }
}
