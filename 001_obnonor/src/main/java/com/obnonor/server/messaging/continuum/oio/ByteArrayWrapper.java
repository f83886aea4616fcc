package com.obnonor.server.messaging.continuum.oio;

import java.io.UnsupportedEncodingException;

/**
 * A packet buffer over a byte[], read and written like a java.nio.ByteBuffer: values go in and
 * out at the position, in big-endian order, up to the limit; flip() turns a written packet into
 * one to be read. The bytes on the wire are the same as those of the NIO Continuum classes.
 */
class ByteArrayWrapper
{
    private byte[] _bytes = null;
    private int _position = 0;
    private int _limit = 0;

    /**
     * @param bytes the packet buffer
     * @param limit the number of bytes that may be read or written
     */
    ByteArrayWrapper(byte[] bytes, int limit)
    {
        _bytes = bytes;
        _limit = limit;
    }

    byte[] getByteArray()
    {
        return _bytes;
    }

    int getLimit()
    {
        return _limit;
    }

    int getRemaining()
    {
        return _limit - _position;
    }

    /**
     * Makes the bytes written so far readable from the start.
     */
    void flip()
    {
        _limit = _position;
        _position = 0;
    }

    void putByte(byte b)
    {
        checkRoom(1);
        _bytes[_position++] = b;
    }

    void putShort(short s)
    {
        checkRoom(2);
        _bytes[_position++] = (byte)(s >> 8);
        _bytes[_position++] = (byte)s;
    }

    void putInt(int i)
    {
        checkRoom(4);
        for (int shift = 24; shift >= 0; shift -= 8)
        {
            _bytes[_position++] = (byte)(i >> shift);
        }
    }

    void putLong(long l)
    {
        checkRoom(8);
        for (int shift = 56; shift >= 0; shift -= 8)
        {
            _bytes[_position++] = (byte)(l >> shift);
        }
    }

    void putByteArray(byte[] src)
    {
        putByteArray(src, 0, src.length);
    }

    void putByteArray(byte[] src, int offset, int length)
    {
        checkRoom(length);
        System.arraycopy(src, offset, _bytes, _position, length);
        _position += length;
    }

    byte readByte()
    {
        checkRoom(1);
        return _bytes[_position++];
    }

    short readShort()
    {
        checkRoom(2);
        int high = _bytes[_position++] & 0xFF;
        int low = _bytes[_position++] & 0xFF;
        return (short)((high << 8) | low);
    }

    int readInt()
    {
        checkRoom(4);
        int i = 0;
        for (int n = 0; n < 4; n++)
        {
            i = (i << 8) | (_bytes[_position++] & 0xFF);
        }
        return i;
    }

    long readLong()
    {
        checkRoom(8);
        long l = 0;
        for (int n = 0; n < 8; n++)
        {
            l = (l << 8) | (_bytes[_position++] & 0xFFL);
        }
        return l;
    }

    /**
     * @param length the number of bytes of UTF-8 to read
     */
    String readString(int length) throws UnsupportedEncodingException
    {
        checkRoom(length);
        String s = new String(_bytes, _position, length, "UTF-8");
        _position += length;
        return s;
    }

    void readByteArray(byte[] dst, int offset, int length)
    {
        checkRoom(length);
        System.arraycopy(_bytes, _position, dst, offset, length);
        _position += length;
    }

    /**
     * Like a ByteBuffer, refuses to move the position past the limit.
     */
    private void checkRoom(int length)
    {
        if (length < 0 || length > _limit - _position)
        {
            throw new IndexOutOfBoundsException(
                "position " + _position + " + " + length + " > limit " + _limit);
        }
    }
}
