/*
 * Wraps a byte array as a recyclable resource whose size is the array length. recycle does
 * nothing, and get returns the stored array itself, so changes made through either reference are
 * shared.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import app.engine.RecyclableResource;
import app.util.Checks;

public final class ByteArrayResource implements RecyclableResource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Checks.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return bytes;
    }
}
