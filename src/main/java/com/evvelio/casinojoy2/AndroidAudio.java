package com.evvelio.casinojoy2;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class AndroidAudio {
    private static final String TAG = "AndroidAudio";

    SoundPool soundPool;
    AssetManager assetManager;

    public void start(Activity activity) {
        // Allows up to 10 simultaneous streams on the music stream. srcQuality is 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        assetManager = activity.getAssets();
    }

    public int loadSound(String soundName) {
        int soundId;
        // A name containing "/" is loaded as a file path, and any other name as an asset. If the
        // asset cannot be opened, -1 is returned.
        if (soundName.contains("/")) {
            soundId = soundPool.load(soundName, 1);
        } else {
            AssetFileDescriptor descriptor;
            try {
                descriptor = assetManager.openFd(soundName);
                soundId = soundPool.load(descriptor, 1);
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
                soundId = -1;
            }
        }
        return soundId;
    }

    public void unloadSound(int soundId) {
        soundPool.unload(soundId);
    }

    /**
     * Returns the stream ID used by stopSound, or 0 if playback failed. Both channels get the same
     * volume, the priority is 0, the loop count is -1 (forever) when loop is set and 0 (once)
     * otherwise, and the rate is normal.
     */
    public int playSound(int soundId, float volume, boolean loop) {
        return soundPool.play(soundId, volume, volume, 0, loop ? -1 : 0, 1.0f);
    }

    public void stopSound(int streamId) {
        soundPool.stop(streamId);
    }
}
