package CyvaTix;

import java.awt.event.KeyEvent;

//defines the BumperCar the user drives
public class BumperCarDriver extends BasicSprite
{
	int CompressionWait=0;
	int test=0;
	public int getCompressionWait()
	{
		return CompressionWait;
	}
	//Constructor
	public BumperCarDriver()
	{
		Name="BumperCarDriver";
		DeltaX=0;
		DeltaY=0;
		Accelleration=0;
	}
	public void KeyPressed(int Key)
	{
		// Left raises the angle because angles run counterclockwise.
		switch (Key)
		{
			//left arrow
			case(KeyEvent.VK_LEFT):
				Angle=Angle+45;
				if(Angle > 355)
					Angle=0;
				CurrImage=(int)Math.rint(Angle)/45;
				break;
			//right arrow
			case(KeyEvent.VK_RIGHT):
				Angle=Angle-45;
				if(Angle < 0)
					Angle=360+Angle;
				CurrImage=(int)Math.rint(Angle)/45;
				break;
			//up arrow
			case(KeyEvent.VK_UP):
				//accel up
				if(Math.rint(DeltaX)==0&&Math.rint(DeltaY)==0)
					Accelleration=12;
				break;
			//down arrow
			case(KeyEvent.VK_DOWN):
				Accelleration=0;
				break;
		}
	}
	public void KeyReleased(int Key){}
	//Move the car up/Down/Left/Right
	public void Move(int Key)
	{
		super.Move();
		// The key is handled after the position update, so a turn affects the velocity blend on
		// this tick but not the move itself.
		KeyPressed(Key);
		//blend the new heading into the old velocity to smooth movement
		DeltaX=(DeltaX*6+Math.cos(2*Math.PI*(Angle/360))*Accelleration)/7;
		DeltaY=(DeltaY*6-(Math.sin(2*Math.PI*(Angle/360))*Accelleration))/7;
		//collision detection for when we hit the walls
		if (X<0)
		{
			X=0;
			DeltaX=-DeltaX;
			Accelleration=0;
		}
		else if (X>350)
		{
			X=350;
			DeltaX=-DeltaX;
			Accelleration=0;
		}
		if (Y<25)
		{
			Y=25;
			DeltaY=-DeltaY;
			Accelleration=0;
		}
		else if (Y>300)
		{
			Y=300;
			DeltaY=-DeltaY;
			Accelleration=0;
		}
	}
	//Collision action
	public void OnCollision()
	{
		super.OnCollision();
	}
}
