// Stand-in for the removed JDK class sun.audio.AudioPlayer (gone after Java 8):
// plays a sound on a thread of its own through a javax.sound.sampled line.
package sun.audio;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public class AudioPlayer
{
	public static final AudioPlayer player=new AudioPlayer();

	/**
	 * Unlike the JDK's, takes AudioDataStream, not InputStream.
	 */
	public void start(AudioDataStream ADS)
	{
		new Thread(() ->
		{
			try
			{
				SourceDataLine Line=AudioSystem.getSourceDataLine(ADS.Data.Format);
				Line.open(ADS.Data.Format);
				Line.start();
				byte Bytes[]=ADS.readAllBytes();
				Line.write(Bytes,0,Bytes.length);
				Line.drain();
				Line.close();
			}
			catch(Exception e)
			{
				//no sound device: the sound is skipped
			}
		}).start();
	}
}
