package CyvaTix;

//class for the Cars that sometimes steer toward the Driver
public class PurpleBumperCar extends BasicSprite
{
	//Constructor
	public PurpleBumperCar()
	{
		Name="Purple";
		DeltaX=0;
		DeltaY=0;
		Accelleration=0;
		PathTime=(int)(Math.random()*50+25);
	}
	public void ChangeDirection()
	{
		if(Math.random() < .4)
		{
			// Element 0 of the manager's sprite list is taken to be the driver; the angle to it is
			// in degrees, with Y flipped to screen coordinates.
			Sprite A=(Sprite)SM.Sprites.elementAt(0);
			double XLength=A.GetCurrX()-X;
			double YLength=Y-A.GetCurrY();
			// atan2 returns -180..180, so the range fix below maps negatives into 0..360.
			Angle=Math.atan2(YLength,XLength)*180/Math.PI;
		}
		else if(Math.random() < .5)
		{
			Angle=Angle+45;
		}
		else
		{
			Angle=Angle-45;
		}

		if(Angle < 0)
			Angle=360+Angle;
		if(Angle >355)
			Angle=0;
		// An aimed angle need not be a multiple of 45; integer division picks the image below,
		// e.g. 100 degrees shows image 2.
		CurrImage=(int)Math.rint(Angle)/45;
	}
	//Move the car up/Down/Left/Right
	public void Move(int Key)
	{
		super.Move();
		if(Math.rint(DeltaX)==0 && Math.rint(DeltaY)==0)
		{
			// Purple always drives with the maximum thrust of 12.
			Accelleration=12;
			ChangeDirection();
			PathTime=(int)(Math.random()*25+15);
		}
		else if(PathTime <=0 )
		{

			Accelleration=12;
			ChangeDirection();
			PathTime=(int)(Math.random()*25+15);
		}
		//blend the new heading into the old velocity to smooth movement
		DeltaX=(DeltaX*6+Math.cos(2*Math.PI*(Angle/360))*Accelleration)/7;
		DeltaY=(DeltaY*6-(Math.sin(2*Math.PI*(Angle/360))*Accelleration))/7;
		PathTime--;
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
		// Thrust is restored right after the undo so the car presses on rather than stalling.
		Accelleration=12;
	}
}
