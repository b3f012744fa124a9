// Stand-in for the removed JDK class sun.audio.AudioStream (gone after Java 8):
// reads a sound file through javax.sound.sampled.
package sun.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Unlike the JDK class, not an InputStream itself.
 */
public class AudioStream
{
	AudioInputStream Sound;

	public AudioStream(InputStream In) throws IOException
	{
		try
		{
			Sound=AudioSystem.getAudioInputStream(new BufferedInputStream(In));
		}
		catch(UnsupportedAudioFileException e)
		{
			throw new IOException(e);
		}
	}
	//the whole decoded sound
	public AudioData getData() throws IOException
	{
		return new AudioData(Sound.getFormat(),Sound.readAllBytes());
	}
	public void close() throws IOException
	{
		Sound.close();
	}
}
