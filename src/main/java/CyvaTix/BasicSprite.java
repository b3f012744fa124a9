package CyvaTix;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.image.PixelGrabber;
import java.util.Vector;

//default implementation shared by all sprites
public class BasicSprite implements Sprite
{
	/**
	 * Image list in insertion order; CurrImage indexes into it, so for the angle-driven cars image
	 * i is expected to face i*45 degrees.
	 */
	Vector Images;			//Holds images
	int CurrImage=0;		//Index for the current image
	Vector Sounds;	//Holds sounds
	int CurrSound;			//Index for the current sound
	double X,DeltaX,DeltaY;	//Location and movement variables
	double OldDeltaX,OldDeltaY;
	double Y,XNew,YNew;
	double OldX,OldY;
	int ID;
	int Width,Height;   	//Images dimensions
	SpriteManager SM; 		//Manager to allow cross sprite access

	boolean InsideX, InsideY; //Collision detection variables
	String Name;

	double Accelleration;

	double Angle;	//angle at which to move sprite, in degrees
	double OldAngle;
	int PathTime;	//ticks left until the path is changed

	boolean TurnLeft;
	boolean NoTurn=false;

	boolean ActiveTicket;

	public BasicSprite()
	{
		Images=new Vector(3);
		Sounds=new Vector(3);

		X=5;
		Y=5;
		DeltaX=0;
		DeltaY=0;
		Angle=0;
		Accelleration=0;
		CurrImage=0;
	}
	//adds an image to our array
	public void AddImage(Image Img, Panel P)
	{
		Images.addElement(Img);
		// Only the first image sets Width and Height, so every later image is assumed to share its
		// size.
		if(Images.size()==1)
		{
			//Keep trying to get Width and Height until we succeed
			while (Img.getWidth(P)<0){};
			Width=Img.getWidth(P);
			while (Img.getHeight(P)<0){};
			Height=Img.getHeight(P);
		}
	}
	public Image GetCurrImage()
	{
		return (Image)Images.elementAt(CurrImage);
	}
	public double GetCurrX()
	{
		return X;
	}
	public double GetCurrY()
	{
		return Y;
	}
	public void SetCurrX(double aX)
	{
		X=aX;
	}
	public void SetCurrY(double aY)
	{
		Y=aY;
	}
	public void Move(double DeltaX, double DeltaY)		  //location modification defaults
	{
		// The old position and angle are saved first so OnCollision can undo exactly this one
		// step.
		OldX=X;
		OldY=Y;
		OldAngle=Angle;
		X=X+DeltaX;
		Y=Y+DeltaY;
	}
	public void Move()                                //location modification defaults
	{
		OldX=X;
		OldY=Y;
		OldAngle=Angle;

		// Velocity is clamped to plus or minus 12 per axis before moving, limiting each tick's
		// step to 12 pixels.
		if(DeltaX > 12)
			DeltaX=12;
		if (DeltaX < -12)
			DeltaX=-12;
		if(DeltaY > 12)
			DeltaY=12;
		if (DeltaY < -12)
			DeltaY=-12;

		X=X+DeltaX;
		Y=Y+DeltaY;
	}
	public void Move(int Key)                                //location modification defaults
	{
		OldX=X;
		OldY=Y;
		OldAngle=Angle;

		if(DeltaX > 12)
			DeltaX=12;
		if (DeltaX < -12)
			DeltaX=-12;
		if(DeltaY > 12)
			DeltaY=12;
		if (DeltaY < -12)
			DeltaY=-12;

		X=X+DeltaX;
		Y=Y+DeltaY;
	}
	public void Move(SpriteManager SM)								//GUI modification	defaults
	{
	}
	public void ChangeImage(int ImageIndex)
	{
		CurrImage=ImageIndex;
	}
	public void AddSound()							//Adds a sound
	{
	}
	public void ChangeSound()						//Changes the playing sound
	{
	}
	public void Draw(Graphics g, Frame F)			//Draws sprite into a frame
	{
		// Coordinates are truncated toward zero, so 3.9 draws at 3 and -0.5 draws at 0.
		g.drawImage(GetCurrImage(), (int)GetCurrX(),(int)GetCurrY(),F);
	}
	public void Draw(Graphics g, Panel P)			//Draws sprite into context
	{
		g.drawImage(GetCurrImage(),(int)GetCurrX(),(int)GetCurrY(),P);
	}
	public void KeyPressed(int Key)				//Key input
	{
	}
	public void KeyReleased(int Key)				//Key input
	{
	}
	public void KeyPressed(KeyEvent Key)				//Key input
	{
	}
	public void KeyReleased(KeyEvent Key)				//Key input
	{
	}
	public void SetSpriteManager(SpriteManager aSM)		//So sprites can reference each other
	{
		SM=aSM;
	}
	public void SetWidth(int W)
	{
		Width=W;
	}
	public void SetHeight(int H)
	{
		Height=H;
	}
	public void SetDeltaX(double DX)
	{
		DeltaX=DX;
	}
	public void SetDeltaY(double DY)
	{
		DeltaY=DY;
	}
	public double GetDeltaX()
	{
		return DeltaX;
	}
	public double GetDeltaY()
	{
		return DeltaY;
	}
	public void OnCollision(Sprite aSprite)				//What sprite does when touching another
	{
	}
	public double GetDeltaDeltaY()
	{
		return 0;
	}
	public String GetName()
	{
		return Name;
	}
	public void SetName(String aString)
	{
		Name=aString;
	}
	//hatches the sprite
	public void Hatch()
	{
	}
	//gets the scored from the sprite
	public int GetScore()
	{
		return 0;
	}
	//sets the score for the sprite
	public void SetScore(int NewScore)
	{
	}
	public void AddScore(int Increase)
	{
	}
	//detects collisions
	public synchronized boolean DetectCollision(Sprite B, Panel P)
	{
		int AX=0,AW=0,AY=0,AH=0;
		int BX=0,BW=0,BY=0,BH=0;
		InsideX=false;
		InsideY=false;
		int AWidth,AHeight,BWidth,BHeight;

		Sprite A=this;
		AWidth=A.getWidth();
		AHeight=A.getHeight();
		BWidth=B.getWidth();
		BHeight=B.getHeight();
		int Apixels[] = new int[AWidth * AHeight];
    		int Bpixels[] = new int[BWidth * BHeight];

    		// B's left edge lies inside A's span; the overlap starts at that offset in A and at 0
    		// in B.
    		if(    ((int)B.GetCurrX() >= (int)A.GetCurrX())
    		 && ((int)B.GetCurrX() <= (int)A.GetCurrX()+AWidth))
		{
			AX=(int)B.GetCurrX() - (int)A.GetCurrX();
			BX=0;
			AW=Math.min(AWidth-AX,BWidth);
			BW=AW;
			InsideX=true;
		}
		// A's left edge lies inside B's span; the overlap starts at 0 in A and at that offset in B.
		if(     ((int)B.GetCurrX()+BWidth >= (int)A.GetCurrX())
		 && ((int)B.GetCurrX() <= (int)A.GetCurrX()))
		{
			AX=0;
			BX=(int)A.GetCurrX()-(int)B.GetCurrX();
			AW=Math.min((int)B.GetCurrX()+BWidth-(int)A.GetCurrX(),AWidth);
			BW=AW;
			InsideX=true;
		}

		if(    ((int)B.GetCurrY() >= (int)A.GetCurrY())
		 && ((int)B.GetCurrY() <= (int)A.GetCurrY()+AHeight))
		{
			AY=(int)B.GetCurrY() - (int)A.GetCurrY();
			BY=0;
			AH=Math.min(AHeight-AY,BHeight);
			BH=AH;
			InsideY=true;
		}
		// Unlike the other tests, the first half here compares the unrounded doubles, so fractional
		// positions can decide it differently.
		if(     (B.GetCurrY()+BHeight >= A.GetCurrY())
		 && ((int)B.GetCurrY() <= (int)A.GetCurrY()))
		{
			AY=0;
			BY=(int)A.GetCurrY()-(int)B.GetCurrY();
			AH=Math.min((int)B.GetCurrY()+BHeight-(int)A.GetCurrY(),AHeight);
			BH=AH;
			InsideY=true;
		}

		if(InsideX && InsideY)		//no chance if we're not overlapping in X and Y
		{
			// The grabbers copy the overlap region into the arrays row by row, with scan width AW
			// and BW respectively.
			PixelGrabber Apg= new PixelGrabber(A.GetCurrImage(), AX, AY, AW, AH, Apixels, 0, AW);
			PixelGrabber Bpg= new PixelGrabber(B.GetCurrImage(), BX, BY, BW, BH, Bpixels, 0, BW);
		       	try
		       	{
				Apg.grabPixels();
			}
			catch (InterruptedException e)
			{
		        	// An interrupt is only logged; the test then reads whatever is in the array,
		        	// which starts all zero and so counts as transparent.
		        	System.err.println("interrupted waiting for pixels!");
		     	}

		     	try
		     	{
				Bpg.grabPixels();
			}
			catch (InterruptedException e)
			{
		        	System.err.println("interrupted waiting for pixels!");
		     	}
			int X,Y;
			for(Y=0;Y<AH;Y++)
				for(X=0;X<AW;X++)
				{
					// The top 8 bits of a default RGB pixel are alpha; any alpha above zero counts
					// as solid.
					int ATransparency=(Apixels[X+(Y*AW)]>> 24) & 0xff;
					int BTransparency=(Bpixels[X+(Y*BW)]>> 24) & 0xff;
				    	if((ATransparency>0)&&(BTransparency>0))
					{
						notifyAll();

					    	return true;
					}
				}
			notifyAll();
			return false;
		}
		else
		{
			notifyAll();
			return false;
		}
	}
	public double ExchangeDeltaX(double NewDeltaX)
	{
		double TempDeltaX=DeltaX;
		DeltaX=NewDeltaX;
		return TempDeltaX;
	}
	public double ExchangeDeltaY(double NewDeltaY)
	{
		double TempDeltaY=DeltaY;
		DeltaY=NewDeltaY;
		return TempDeltaY;
	}
	//returns the sprite to its position before moved
	public void OnCollision()
	{
		X=OldX;
		Y=OldY;
		Accelleration=0;
		PathTime=0;
		Angle=OldAngle;
		// Picks the image for the restored heading, e.g. 135 degrees gives image 3.
		CurrImage=(int)Math.rint(Angle)/45;
	}
	public void SetPathTime(int aTime)
	{
		PathTime=aTime;
	}
	public int getWidth()
	{
		return Width;
	}
	public int getHeight()
	{
		return Height;
	}
	public boolean GetActive()
	{
		return ActiveTicket;
	}
	public void SetActive(boolean a)
	{
		ActiveTicket=a;
	}
}
