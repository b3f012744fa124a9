/*
 * Tests SpriteManager's loading and sprite creation, and the pixel-level Sprite.DetectCollision.
 * One test also loads a separate copy of SpriteManager through a class loader whose resource
 * streams return at most 10 bytes per read, and checks that an image still decodes fully. The
 * collision test places sprites with opaque, transparent and nested images and expects a hit only
 * where opaque pixels meet.
 */
package CyvaTix;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import org.junit.Test;

public class SpriteManagerTest
{
	SpriteManager SM=new SpriteManager();

	@Test
	public void LoadsEveryImageAndSound() throws Exception
	{
		// a missing or unreadable one stops the loading, so fewer are held
		assertEquals(37,SM.Images.size());
		assertEquals(5,SM.Sounds.size());

		// loaded as from a jar, whose stream may give part of an image to each read
		ClassLoader Jar=new ClassLoader(null)
		{
			protected Class findClass(String Name) throws ClassNotFoundException
			{
				try
				{
					// readAllBytes keeps reading until the end, so the 10-byte limit does not cut
					// the class file short.
					byte[] Code=getResourceAsStream(Name.replace('.','/')+".class").readAllBytes();
					return defineClass(Name,Code,0,Code.length);
				}
				catch(Exception e)
				{
					throw new ClassNotFoundException(Name);
				}
			}
			public InputStream getResourceAsStream(String Name)
			{
				return new FilterInputStream(SpriteManagerTest.class.getClassLoader().getResourceAsStream(Name))
				{
					public int read(byte[] Into,int Off,int Length) throws IOException
					{
						// Caps every read at 10 bytes, like a stream that hands back part of an
						// image at a time.
						return super.read(Into,Off,Math.min(Length,10));
					}
				};
			}
		};
		// Reflection is needed because this class differs from the test's own SpriteManager, so a
		// cast would fail.
		Object Loaded=Jar.loadClass("CyvaTix.SpriteManager").getConstructor().newInstance();
		Image Red=(Image)((Hashtable)Loaded.getClass().getField("Images").get(Loaded)).get("Red000bumper1");
		// grabPixels returns true only once all 50 by 50 pixels are delivered, meaning the image
		// decoded from the chunked reads.
		assertTrue(new PixelGrabber(Red,0,0,50,50,true).grabPixels());
	}

	@Test
	public void AddSpriteByClassName()
	{
		SM.AddSprite("Ticket");
		assertEquals(1,SM.Sprites.size());
		// The new sprite holds the manager that created it.
		assertSame(SM,((Ticket)SM.Sprites.elementAt(0)).SM);

		PrintStream Out=System.out;
		ByteArrayOutputStream Printed=new ByteArrayOutputStream();
		// Standard output is captured to read the printed message and restored in finally, even if
		// AddSprite throws.
		System.setOut(new PrintStream(Printed));
		try
		{
			SM.AddSprite("NoSuchCar");
		}
		finally
		{
			System.setOut(Out);
		}
		assertEquals("Class not found.",Printed.toString().trim());
		// An unknown class name adds no sprite.
		assertEquals(1,SM.Sprites.size());
	}

	@Test
	public void DetectCollisionOfOpaqueImages()
	{
		Panel P=new Panel();
		Sprite A=new BasicSprite(), B=new BasicSprite();
		A.AddImage((Image)SM.Images.get("Red000bumper1"),P);
		B.AddImage((Image)SM.Images.get("Blue000bumper1"),P);
		A.SetCurrX(100);
		A.SetCurrY(100);
		B.SetCurrX(130);
		B.SetCurrY(80);
		// A is at (100,100) and B at (130,80), offsets of 30 and 20; the test expects a hit
		// checked from either side.
		assertTrue(A.DetectCollision(B,P));
		assertTrue(B.DetectCollision(A,P));
		// At x 160 the offset is 60 and no opaque pixels meet.
		B.SetCurrX(160);
		assertFalse(A.DetectCollision(B,P));
		// only opaque pixels count
		Sprite Clear=new BasicSprite();
		// A new ARGB BufferedImage is fully transparent, so it never collides.
		Clear.AddImage(new BufferedImage(50,50,BufferedImage.TYPE_INT_ARGB),P);
		Clear.SetCurrX(110);
		Clear.SetCurrY(110);
		assertFalse(A.DetectCollision(Clear,P));
		// and a small clear sprite over a corner
		Sprite Corner=new BasicSprite();
		// A 10 by 10 clear square at 145 only reaches A's corner.
		Corner.AddImage(new BufferedImage(10,10,BufferedImage.TYPE_INT_ARGB),P);
		Corner.SetCurrX(145);
		Corner.SetCurrY(145);
		assertFalse(A.DetectCollision(Corner,P));
		// a smaller sprite inside a larger one, both ways round
		BufferedImage Solid=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		// Painted with the default colour, the square is fully opaque.
		Solid.getGraphics().fillRect(0,0,20,20);
		Sprite Small=new BasicSprite();
		Small.AddImage(Solid,P);
		// Small covers 125 to 145 on both axes, within A's area.
		Small.SetCurrX(125);
		Small.SetCurrY(125);
		assertTrue(A.DetectCollision(Small,P));
		assertTrue(Small.DetectCollision(A,P));
	}
}
