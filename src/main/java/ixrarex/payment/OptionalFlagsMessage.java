/*
 * Protocol-buffer message with four optional fields, numbered 1 to 4: a string label, two booleans
 * and an int count, where null means absent. writeTo and computeSerializedSize handle only the
 * non-null fields, in field-number order, and then call the superclass for its part. parseFrom
 * reads tags until the input ends, fills the matching field and hands any other tag to
 * parseUnknownField. equals and hashCode both use the four fields and treat empty unknown data the
 * same as none.
 */
package ixrarex.payment;

import java.io.IOException;

public final class OptionalFlagsMessage extends ExtendableMessage<OptionalFlagsMessage> {
    public static volatile OptionalFlagsMessage[] indexInFile;

    public String label;

    public Boolean enabledFlag;

    public Boolean verifiedFlag;

    public Integer count;

    public OptionalFlagsMessage() {
        label = null;
        enabledFlag = null;
        verifiedFlag = null;
        count = null;
        unknownFieldData = null;
        memoizedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (label != null) {
            // Field numbers 1 to 4 must stay the same as the tags parseFrom accepts and the sizes
            // computeSerializedSize adds.
            output.writeString(1, label);
        }

        if (enabledFlag != null) {
            output.writeBool(2, enabledFlag);
        }

        if (verifiedFlag != null) {
            output.writeBool(3, verifiedFlag);
        }

        if (count != null) {
            output.writeInt32(4, count);
        }

        super.writeTo(output);
    }

    @Override
    public final ProtoMessage parseFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input has ended, and the message is returned as parsed so far.
            if (tag == 0) {
                return this;
            }

            // A tag is the field number shifted left by three plus the wire type. So 10 is field
            // 1, length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as varints.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // When parseUnknownField returns false, parsing stops and the fields
                            // read so far are kept.
                            if (!parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            count = input.readInt32();
                        }
                    } else {
                        verifiedFlag = input.readBool();
                    }
                } else {
                    enabledFlag = input.readBool();
                }
            } else {
                label = input.readString();
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof OptionalFlagsMessage)) {
            return false;
        } else {
            OptionalFlagsMessage other = (OptionalFlagsMessage) object;
            if (label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!label.equals(other.label)) {
                return false;
            }

            if (enabledFlag == null) {
                if (other.enabledFlag != null) {
                    return false;
                }
            } else if (!enabledFlag.equals(other.enabledFlag)) {
                return false;
            }

            if (verifiedFlag == null) {
                if (other.verifiedFlag != null) {
                    return false;
                }
            } else if (!verifiedFlag.equals(other.verifiedFlag)) {
                return false;
            }

            if (count == null) {
                if (other.count != null) {
                    return false;
                }
            } else if (!count.equals(other.count)) {
                return false;
            }

            // Unknown data that is empty or absent on both sides counts as equal, which matches
            // hashCode adding 0 in either case.
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            } else {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
        }
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31. Each field's hash, or 0 for null, is added in turn, and the sum is
        // multiplied by 31 before the next field.
        int result = (OptionalFlagsMessage.class.getName().hashCode() + 527) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (enabledFlag == null ? 0 : enabledFlag.hashCode())) * 31;
        result = (result + (verifiedFlag == null ? 0 : verifiedFlag.hashCode())) * 31;
        result = (result + (count == null ? 0 : count.hashCode())) * 31;
        return result + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (label != null) {
            size += CodedOutput.computeStringSize(1, label);
        }

        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            // A bool always takes its tag plus one byte, so its value does not change the size.
            size += CodedOutput.computeTagSize(2) + 1;
        }

        if (verifiedFlag != null) {
            verifiedFlag.booleanValue();
            size += CodedOutput.computeTagSize(3) + 1;
        }

        if (count != null) {
            size += CodedOutput.computeInt32Size(4, count);
        }

        return size;
    }
}
