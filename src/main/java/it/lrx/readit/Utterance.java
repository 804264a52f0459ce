package it.lrx.readit;

/**
 * A unit of sound producable by TTS with given text and params.
 */
public class Utterance {

    private final boolean hasProsody;
    private final float pitch;
    private final float rate;
    private final String text;

    Utterance(String text) {
        this.text = text;
        this.hasProsody = false;
        this.pitch = 0;
        this.rate = 0;
    }

    public Utterance(String text, float rate, float pitch) {
        // Only if both values are exactly 1 are they discarded, and the segment keeps the
        // engine's current settings.
        if (rate == 1 && pitch == 1) {
            this.text = text;
            this.hasProsody = false;
            this.pitch = 0;
            this.rate = 0;
        } else {
            this.text = text;
            this.rate = rate;
            this.pitch = pitch;
            this.hasProsody = true;
        }
    }

    public float getPitch() {
        // Floors at 0.01, so a pitch or rate of 0 or below never reaches the engine.
        return Math.max(pitch, 0.01f);
    }

    public float getRate() {
        return Math.max(rate, 0.01f);
    }

    public String getText() {
        return text;
    }

    public boolean hasProsody() {
        return hasProsody;
    }

}
