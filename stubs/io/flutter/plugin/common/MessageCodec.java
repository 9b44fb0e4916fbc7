package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Stand-in for Flutter's MessageCodec (the Flutter engine is not served): turns a message into
 * bytes and back.
 */
public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
