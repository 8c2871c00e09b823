/*
 * Tracks a jump target in generated bytecode and its place in a control-flow graph. putReference
 * queues offsets that point at a label whose position is not yet known, and resolveReferences
 * later patches them into the byte array. propagateEdges walks the graph from this label, using
 * nextListElement as its worklist. inputStackTypes holds reference pairs in one role and
 * subroutine bit sets in the other.
 */
package ixrarex.payment;

public class BytecodeLabel {

  // Instance fields

  public int flags;

  public int inputStackSize;

  public int outputStackMax;

  /**
   * Holds reference pairs counted by sourceLength, or, once FLAG_SUBROUTINE_CALLER is set,
   * subroutine bits packed 32 per int.
   */
  public int[] inputStackTypes;

  public int sourceOffset;

  public int sourceLength;

  public LabelFrame frame;

  public Edge outgoingEdges;

  public BytecodeLabel nextListElement;

  public BytecodeLabel nextBasicBlock;

  public int lineNumber;

  /**
   * Depth-first walk that pushes successors onto a stack linked through nextListElement. With
   * mergeLabel set, each label is visited once and return labels gain an edge to mergeLabel's
   * first successor. Otherwise inputStackTop packs an array index in its high 32 bits and a mask
   * in its low 32 bits: (1L << 32) | 4 sets mask 4 in word 1.
   */
  public void propagateEdges(BytecodeLabel mergeLabel, long inputStackTop, int numStackElements) {
    BytecodeLabel currentLabel = this;
    // Labels still to be processed are chained through nextListElement.
    while (currentLabel != null) {
      BytecodeLabel labelWorklist = currentLabel.nextListElement;
      // Clearing the link lets a later walk queue this label again.
      currentLabel.nextListElement = null;

      if (mergeLabel != null) {
        if ((currentLabel.flags & FLAG_VISITED) != 0) {
          currentLabel = labelWorklist;
          continue;
        }
        currentLabel.flags |= FLAG_VISITED;
        if ((currentLabel.flags & FLAG_SUBROUTINE_RETURN) != 0) {
          // No edge is added when both labels share a subroutine id.
          boolean exclude = false;
          if ((currentLabel.flags & FLAG_SUBROUTINE_CALLER) != 0 && (mergeLabel.flags & FLAG_SUBROUTINE_CALLER) != 0) {
            for (int i = 0; i < currentLabel.inputStackTypes.length; ++i) {
              if ((currentLabel.inputStackTypes[i] & mergeLabel.inputStackTypes[i]) != 0) {
                exclude = true;
                break;
              }
            }
          }
          if (!exclude) {
            Edge outgoingEdge = new Edge();
            outgoingEdge.info = currentLabel.inputStackSize;
            outgoingEdge.successor = mergeLabel.outgoingEdges.successor;
            outgoingEdge.nextEdge = currentLabel.outgoingEdges;
            currentLabel.outgoingEdges = outgoingEdge;
          }
        }
      } else {
        // This label already carries the subroutine bit, so its successors are not revisited.
        if ((currentLabel.flags & FLAG_SUBROUTINE_CALLER) != 0 && (currentLabel.inputStackTypes[(int)(inputStackTop >>> 32)] & (int)inputStackTop) != 0) {
          currentLabel = labelWorklist;
          continue;
        }
        if ((currentLabel.flags & FLAG_SUBROUTINE_CALLER) == 0) {
          currentLabel.flags |= FLAG_SUBROUTINE_CALLER;
          // For example, numStackElements 40 gives 40/32+1 = 2 ints; the array's earlier contents
          // are discarded.
          currentLabel.inputStackTypes = new int[numStackElements/32+1];
        }
        currentLabel.inputStackTypes[(int)(inputStackTop >>> 32)] |= (int)inputStackTop;
      }
      for (Edge outgoingEdge = currentLabel.outgoingEdges; outgoingEdge != null; outgoingEdge = outgoingEdge.nextEdge) {
        // The second edge of a label with FLAG_SUBROUTINE_START is not followed.
        if ((currentLabel.flags & FLAG_SUBROUTINE_START) != 0 && outgoingEdge == currentLabel.outgoingEdges.nextEdge) {
          continue;
        }
        BytecodeLabel successorLabel = outgoingEdge.successor;
        if (successorLabel.nextListElement == null) {
          successorLabel.nextListElement = labelWorklist;
          labelWorklist = successorLabel;
        }
      }
      currentLabel = labelWorklist;
    }
  }

  /** Returns the owner of this label's frame, or this label when it has no frame. */
  public BytecodeLabel getOwner() {
    return (frame == null) ? this : frame.owner;
  }

  /**
   * The array grows by six ints when full: after three pairs, sourceLength 6 equals length 6, so
   * the next call grows it to 12.
   */
  public final void appendReference(int refType, int sourceIndex) {
    if (inputStackTypes == null) {
      inputStackTypes = new int[6];
    }
    if (sourceLength >= inputStackTypes.length) {
      int[] a = new int[inputStackTypes.length + 6];
      System.arraycopy(inputStackTypes, 0, a, 0, inputStackTypes.length);
      inputStackTypes = a;
    }
    inputStackTypes[sourceLength++] = refType;
    inputStackTypes[sourceLength++] = sourceIndex;
  }

  /**
   * An unresolved label gets a placeholder plus a fixup that records output.length before the
   * write, which is the placeholder's first byte. Wide fixups store -1 - sourcePosition (10
   * becomes -11), so resolveReferences can tell them apart by their sign.
   */
  public void putReference(ByteOutput output, int sourcePosition, boolean wideOffset) {
    if ((flags & FLAG_RESOLVED) == 0) {
      if (wideOffset) {
        appendReference(-1 - sourcePosition, output.length);
        output.putInt(-1);
      } else {
        appendReference(sourcePosition, output.length);
        output.putShort(-1);
      }
    } else {
      if (wideOffset) {
        output.putInt(sourceOffset - sourcePosition);
      } else {
        output.putShort(sourceOffset - sourcePosition);
      }
    }
  }

  /**
   * Returns true when any 16-bit offset overflowed and its opcode was rewritten.
   */
  public boolean resolveReferences(int lastInstructionPosition, byte[] bbData) {
    boolean changesImminent = false;
    flags |= FLAG_RESOLVED;
    sourceOffset = lastInstructionPosition;

    int possibleFrag = 0;
    while (possibleFrag<sourceLength) {
      int fragSourcePosition = inputStackTypes[possibleFrag++];
      int fragSourcePositionRef = inputStackTypes[possibleFrag++];
      if (fragSourcePosition >= 0) {
        int offset = lastInstructionPosition-fragSourcePosition;
        if (offset < -32768 || offset > 32767) {
          // The offset does not fit in two bytes: rewrite the opcode before it.
          int opcode = bbData[fragSourcePositionRef-1] & 0xFF;
          // Opcodes up to 168 shift by 49 and others by 20. For example, source 0 with label 40000
          // overflows. The low 16 bits are still written below.
          opcode = (opcode <= 168) ? opcode + 49 : opcode + 20;
          bbData[fragSourcePositionRef-1] = (byte)opcode;
          changesImminent = true;
        }
        // Fill in the source offset.
        bbData[fragSourcePositionRef++] = (byte)(offset >>> 8);
        bbData[fragSourcePositionRef++] = (byte)(offset);
      } else {
        // Source 10, stored as -11, with the label at 100 gives -11 + 100 + 1 = 90, which is 100 -
        // 10; it is written big-endian.
        int offset = fragSourcePosition + lastInstructionPosition + 1;
        bbData[fragSourcePositionRef++] = (byte)(offset >>> 24);
        bbData[fragSourcePositionRef++] = (byte)(offset >>> 16);
        bbData[fragSourcePositionRef++] = (byte)(offset >>> 8);
        bbData[fragSourcePositionRef++] = (byte)(offset);
      }
    }
    return changesImminent;
  }
  @Override
  public String toString() {
    return "L" + System.identityHashCode(this);
  }

  static final int FLAG_RESOLVED = 1 << 1;

  static final int FLAG_SUBROUTINE_START = 128;

  static final int FLAG_SUBROUTINE_RETURN = 256;

  static final int FLAG_SUBROUTINE_CALLER = 1024;

  static final int FLAG_VISITED = 2048;
}
