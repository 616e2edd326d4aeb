package encoding;

import java.io.IOException;

/**
 * Context that encoders write field values to.
 */
public interface ValueEncoderContext {
  /**
   * Encodes the value under the name of the given field.
   */
   ValueEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

  /**
   * Encodes the value under the name of the given field.
   */
  ValueEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int intValue) throws IOException;

  /**
   * Encodes the value under the name of the given field.
   */
  ValueEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long longValue)
      throws IOException;

  /**
   * Encodes the value under the name of the given field.
   */
  ValueEncoderContext encodeBoolean(FieldDescriptor property, boolean val) throws IOException;
}
