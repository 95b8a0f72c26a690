/*
 * Wraps a byte array as a Glide Resource whose size is the array length; get returns that same
 * array, and recycle frees nothing.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wrapper around a byte[] to expose a Resource interface.
 */
public class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // Null input throws at construction.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override public int getSize() {
        return bytes.length;
    }

    @Override public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override public byte[] get() {
        return bytes;
    }

    @Override public void recycle() {}
}
