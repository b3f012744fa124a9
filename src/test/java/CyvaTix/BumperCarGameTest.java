/*
 * Tests the game without a frame or a thread, calling Tick directly and sending key events
 * straight to the panel's first key listener. The tests cover steering the driver, computer cars
 * staying within x 0 to 350 and y 25 to 300, bumping, and ticket scoring. JUnit makes a new
 * instance for each test, so every test starts from a freshly built game.
 */
package CyvaTix;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import org.junit.Test;

public class BumperCarGameTest
{
	BumperCarGame Game=new BumperCarGame();

	Sprite Car(int i)
	{
		return (Sprite)Game.SM.Sprites.elementAt(i);
	}
	void Press(int Key)
	{
		// Calls the listener directly; the Tick that follows uses the key up and clears it.
		Game.getKeyListeners()[0].keyPressed(new KeyEvent(Game,KeyEvent.KEY_PRESSED,0,0,Key,KeyEvent.CHAR_UNDEFINED));
		Game.Tick();
	}
	void AssertInsideWalls(Sprite S)
	{
		assertTrue(S.GetCurrX()>=0 && S.GetCurrX()<=350);
		assertTrue(S.GetCurrY()>=25 && S.GetCurrY()<=300);
	}

	@Test
	public void ArrowKeysDriveTheRedCar()
	{
		Sprite Driver=Car(0);
		// the computer cars go, so none bumps the driver
		while(Game.SM.Sprites.size()>2)
			Game.SM.DropSprite(Car(1));
		Press(KeyEvent.VK_UP);
		assertTrue(Driver.GetDeltaX()>1);
		Press(KeyEvent.VK_LEFT);
		Game.Tick();
		// one press turns the car once
		assertSame(Game.SM.Images.get("Red045bumper1"),Driver.GetCurrImage());
		double Speed=Math.hypot(Driver.GetDeltaX(),Driver.GetDeltaY());
		Press(KeyEvent.VK_DOWN);
		assertTrue(Math.hypot(Driver.GetDeltaX(),Driver.GetDeltaY())<Speed);
		for(int i=0;i<30;i++)
			Game.Tick();
		// Math.rint rounds to the nearest whole number, so each velocity component must be within
		// about 0.5 of zero after 30 idle ticks.
		assertEquals(0,Math.rint(Driver.GetDeltaX()),0);
		assertEquals(0,Math.rint(Driver.GetDeltaY()),0);
		// straight up into the top wall
		Press(KeyEvent.VK_LEFT);
		Press(KeyEvent.VK_UP);
		// Starts at the bottom wall and keeps the lowest y seen, which must reach exactly 25.
		double Top=300;
		for(int i=0;i<30;i++)
		{
			Game.Tick();
			AssertInsideWalls(Driver);
			Top=Math.min(Top,Driver.GetCurrY());
		}
		assertEquals(25,Top,0);
	}

	@Test
	public void ComputerCarsWanderInsideTheWalls()
	{
		Game.Tick();
		for(int i=1;i<4;i++)
			assertTrue(Math.abs(Car(i).GetDeltaX())+Math.abs(Car(i).GetDeltaY())>0.5);
		for(int t=0;t<500;t++)
		{
			Game.Tick();
			for(int i=0;i<4;i++)
				AssertInsideWalls(Car(i));
		}
	}

	@Test
	public void BumpingCarsGoBackAndSwapVelocities()
	{
		Sprite Blue=Car(1), Green=Car(2);
		// Blue starts at x 100, so Green at 120 overlaps it, both at y 150.
		Green.SetCurrX(120);
		Blue.SetDeltaX(7);
		Green.SetDeltaX(-7);
		// a long path, so neither car changes direction this tick
		((BasicSprite)Blue).SetPathTime(100);
		((BasicSprite)Green).SetPathTime(100);
		Game.Tick();
		// Both cars are back at their starting x, so the bump undid this tick's move of 7 each.
		assertEquals(100,Blue.GetCurrX(),0);
		assertEquals(120,Green.GetCurrX(),0);
		// Velocities 7 and -7 become -6 and 6: reversed, with each magnitude reduced by 1.
		assertEquals(-6,Blue.GetDeltaX(),1e-9);
		assertEquals(6,Green.GetDeltaX(),1e-9);
	}

	@Test
	public void DriverCollectsOnlyTheActiveTicket()
	{
		Ticket T=Game.TheTicket;
		// A long wait stops the game from bringing out a ticket on its own.
		Game.TicketWait=1000;
		T.SetCurrX(Car(0).GetCurrX());
		T.SetCurrY(Car(0).GetCurrY());
		T.ChangeImage(2);
		Game.Tick();
		// The ticket starts inactive, so touching it scores nothing.
		assertEquals(0,Game.Score);
		T.SetActive(true);
		// other cars pass over tickets
		T.SetCurrX(Car(1).GetCurrX());
		Game.Tick();
		assertEquals(0,Game.Score);
		T.SetCurrX(Car(0).GetCurrX());
		Game.Tick();
		assertEquals(150,Game.Score);
		assertFalse(T.GetActive());
		// the next ticket comes out inside the walls after its wait
		Game.TicketWait=2;
		Game.Tick();
		Game.Tick();
		assertTrue(T.GetActive());
		AssertInsideWalls(T);
		assertEquals(T.GetTicketType()*50+50,T.GetTicketValue());
	}
}
