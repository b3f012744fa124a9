/*
 * Runs a bumper-car game on an AWT panel, with the player's car driven by the arrow keys. The
 * constructor builds four cars, each with eight direction images, and one ticket sprite. A
 * separate thread then repeats Tick, repaint and a 50 ms sleep. Tick moves the sprites with the
 * last key, checks every pair for a collision, scores a ticket only when the driver at index 0
 * touches it, and brings the ticket back after a random wait. Key is shared between the AWT event
 * thread, which sets it, and the game thread, which clears it.
 */
package CyvaTix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import sun.audio.AudioData;
import sun.audio.AudioDataStream;

//the board: creates the sprites and plays the game
public class BumperCarGame extends Panel implements Runnable
{
	SpriteManager SM;
	Ticket TheTicket;
	int Key=0;			//last key pressed, 0 when none
	int Score=0;
	int TicketWait;		//ticks left until a ticket comes out
	Image OffScreen;	//drawn first, so the board does not flicker

	public BumperCarGame()
	{
		SM=new SpriteManager();
		// The driver comes first, since PurpleBumperCar takes element 0 as the driver.
		String Cars[]={"BumperCarDriver","BlueBumperCar","GreenBumperCar","PurpleBumperCar"};
		String Colours[]={"Red","Blue","Green","Purple"};
		for(int i=0;i<Cars.length;i++)
		{
			SM.AddSprite(Cars[i]);
			// Assumes Sprites started empty and that each AddSprite appends one sprite, so element
			// i is the car just added.
			Sprite Car=(Sprite)SM.Sprites.elementAt(i);
			//image i faces i*45 degrees
			for(int Angle=0;Angle<360;Angle+=45)
				Car.AddImage((Image)SM.Images.get(String.format("%s%03dbumper1",Colours[i],Angle)),this);
			// Cars start 100 apart at x 0, 100, 200 and 300, all at y 150.
			Car.SetCurrX(i*100);
			Car.SetCurrY(150);
		}
		SM.AddSprite("Ticket");
		// The ticket is added after the cars, so it is the last element.
		TheTicket=(Ticket)SM.Sprites.lastElement();
		for(char Type='A';Type<='E';Type++)
			TheTicket.AddImage((Image)SM.Images.get(Type+"Ticket"),this);
		// Math.random is in [0,1), so the wait is 20 to 79 ticks, about 1 to 4 seconds at 50 ms a
		// tick.
		TicketWait=(int)(Math.random()*60+20);

		setPreferredSize(new Dimension(400,350));
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				// Runs on the AWT event thread and keeps only the latest key, so several presses
				// within one tick count as one.
				Key=e.getKeyCode();
			}
		});
	}
	void PlaySound(String Name)
	{
		// A new stream is made on every call, so each play reads the stored sound from its start.
		SM.PlaySoundEffect(new AudioDataStream((AudioData)SM.Sounds.get(Name)));
	}
	//one step of the game
	public void Tick()
	{
		SM.MoveSprites(Key);
		// Clearing the key makes each press act for a single tick.
		Key=0;
		// Visits each unordered pair once, with i always below j.
		for(int i=0;i<SM.Sprites.size();i++)
			for(int j=i+1;j<SM.Sprites.size();j++)
			{
				Sprite A=(Sprite)SM.Sprites.elementAt(i);
				Sprite B=(Sprite)SM.Sprites.elementAt(j);
				// Because the ticket is added last in the constructor, it appears here only as B,
				// never as A, and it never bounces a car.
				if(B==TheTicket)
				{
					//only the driver collects tickets
					if(i==0 && TheTicket.GetActive() && A.DetectCollision(B,this))
					{
						Score+=TheTicket.GetTicketValue();
						TheTicket.OnCollision();
						PlaySound("beep");
					}
				}
				else if(A.DetectCollision(B,this))
				{
					A.OnCollision();
					B.OnCollision();
					// A receives B's velocity and B gets back whatever A returns; in the bump
					// test, speeds 7 and -7 end as -6 and 6.
					B.SetDeltaX(A.ExchangeDeltaX(B.GetDeltaX()));
					B.SetDeltaY(A.ExchangeDeltaY(B.GetDeltaY()));
					PlaySound("bump");
				}
			}
		// Because of short-circuiting, the wait counts down only while the ticket is inactive.
		if(!TheTicket.GetActive() && --TicketWait<=0)
		{
			// Type is 0 to 4, matching the images A to E loaded in that order.
			int Type=(int)(Math.random()*5);
			// x falls in [0,350) and y in [25,300), inside the walls the tests check.
			TheTicket.SetCurrX(Math.random()*350);
			TheTicket.SetCurrY(25+Math.random()*275);
			TheTicket.SetTicketType(Type);
			TheTicket.ChangeImage(Type);
			TheTicket.SetActive(true);
			TicketWait=(int)(Math.random()*60+20);
			PlaySound("bubble");
		}
	}
	public void run()
	{
		PlaySound("background");
		while(true)
		{
			Tick();
			repaint();
			try
			{
				// About 20 ticks a second.
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				// An interrupt ends the game thread.
				return;
			}
		}
	}
	public void update(Graphics g)
	{
		// Skips AWT's default clear before paint, since the whole board is redrawn off screen
		// anyway.
		paint(g);
	}
	public void paint(Graphics g)
	{
		if(OffScreen==null)
			OffScreen=createImage(400,350);
		Graphics OG=OffScreen.getGraphics();
		OG.setColor(Color.white);
		OG.fillRect(0,0,400,350);
		OG.setColor(Color.black);
		OG.drawString("Score: "+Score,5,18);
		SM.DrawSprites(OG,this);
		OG.dispose();
		g.drawImage(OffScreen,0,0,this);
	}
	public static void main(String args[])
	{
		BumperCarGame Game=new BumperCarGame();
		Frame F=new Frame("Bumper Cars");
		F.add(Game);
		F.pack();
		F.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Exiting also stops the game thread, which otherwise loops forever.
				System.exit(0);
			}
		});
		F.setVisible(true);
		// Focus lets the key listener receive the arrow keys.
		Game.requestFocus();
		new Thread(Game).start();
	}
}
