package CyvaTix;

//class for the Cars that behave the same as blue
public class GreenBumperCar extends BlueBumperCar
{
	//Constructor
	public GreenBumperCar()
	{
		// Inherits all of BlueBumperCar's wandering and only changes the name.
		Name="Green";
	}
}
