package CyvaTix;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SpriteManagerTest
{
	SpriteManager SM=new SpriteManager();

	@Test
	public void LoadsEveryImageAndSound()
	{
		// a missing or unreadable one stops the loading, so fewer are held
		assertEquals(37,SM.Images.size());
		assertEquals(5,SM.Sounds.size());
	}

	@Test
	public void AddSpriteByClassName()
	{
		SM.AddSprite("Ticket");
		assertEquals(1,SM.Sprites.size());
		assertSame(SM,((Ticket)SM.Sprites.elementAt(0)).SM);

		PrintStream Out=System.out;
		ByteArrayOutputStream Printed=new ByteArrayOutputStream();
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
		assertTrue(A.DetectCollision(B,P));
		assertTrue(B.DetectCollision(A,P));
		B.SetCurrX(160);
		assertFalse(A.DetectCollision(B,P));
		// only opaque pixels count
		Sprite Clear=new BasicSprite();
		Clear.AddImage(new BufferedImage(50,50,BufferedImage.TYPE_INT_ARGB),P);
		Clear.SetCurrX(110);
		Clear.SetCurrY(110);
		assertFalse(A.DetectCollision(Clear,P));
		// and a small clear sprite over a corner
		Sprite Corner=new BasicSprite();
		Corner.AddImage(new BufferedImage(10,10,BufferedImage.TYPE_INT_ARGB),P);
		Corner.SetCurrX(145);
		Corner.SetCurrY(145);
		assertFalse(A.DetectCollision(Corner,P));
		// a smaller sprite inside a larger one, both ways round
		BufferedImage Solid=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		Solid.getGraphics().fillRect(0,0,20,20);
		Sprite Small=new BasicSprite();
		Small.AddImage(Solid,P);
		Small.SetCurrX(125);
		Small.SetCurrY(125);
		assertTrue(A.DetectCollision(Small,P));
		assertTrue(Small.DetectCollision(A,P));
	}
}
