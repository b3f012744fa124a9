// Stand-in for the removed JDK class sun.audio.AudioDataStream (gone after Java 8):
// a fresh stream over a sound, read from its start.
package sun.audio;

import java.io.ByteArrayInputStream;

public class AudioDataStream extends ByteArrayInputStream
{
	AudioData Data;

	public AudioDataStream(AudioData aData)
	{
		super(aData.Bytes);
		Data=aData;
	}
}
