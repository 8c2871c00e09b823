/*
 * Reads the payment directory from a contactless card and returns the selection steps to try. It
 * resets the reader, connects to the card, sends a fixed select command and classifies the reply
 * by its final two status bytes. The raw reply is kept in the controller's CardDataStore, and
 * parsed applications are stored there as well. One status leads to parsing the directory into
 * filtered, ordered, distinct SelectionStep values, another to a single DIRECT_SELECTION step, and
 * the rest to exceptions.
 */
package ixrarex.payment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PpseSelectCommand implements ThrowingFunction {

  public final AtomicBoolean cancelled;
  public final PinEntryController ppseSelector;

  public PpseSelectCommand(PinEntryController controller, AtomicBoolean reference) {
    this.ppseSelector = controller;
    this.cancelled = reference;
  }

  @Override
  public final Object apply(Object obj) throws CardReadException, CardProcessingException {
    PinEntryController controller = ppseSelector;
    // cancelled is the AtomicBoolean passed in at construction, so a caller holding the same
    // object can change the flag that connectToCard receives.
    AtomicBoolean myBoolean = cancelled;
    CardDataStore input = (CardDataStore) obj;
    CardDataStore dataStore = controller.dataStore;
    SelectionStep[] selections;
    // Throws NullPointerException if the controller has no data store, before the reader is
    // touched.
    Objects.requireNonNull(dataStore);

    Log2.log("Getting ppse...");
    CardTransport transport = dataStore.transport;
    CardReader reader = dataStore.reader;
    Objects.requireNonNull(transport);
    // The card is removed, reader mode started and the card connected, in that order, before any
    // command is sent.
    reader.removeCard();
    reader.startReaderMode();
    reader.connectToCard(myBoolean, 10000);
    // Converts the 40-character hex constant into a 20-byte command, two hex digits per byte; for
    // example, a pair such as "3F" would give (3 << 4) + 15 = 63.
    byte[] selectCommand = new byte[20];
    for (int i = 0; i < 40; i += 2) {
      selectCommand[i / 2] =
          (byte)
              ((Character.digit("00A404000E325041592E5359532E444446303100".charAt(i), 16) << 4)
                  + Character.digit(
                      "00A404000E325041592E5359532E444446303100".charAt(i + 1), 16));
    }
    byte[] received;
    try {
      received = reader.transceive(selectCommand);
    } catch (Exception e) {
      // A failed exchange is recorded as an empty reply, which the check below classifies as
      // NOT_VALID instead of letting the exception escape.
      received = new byte[0];
    }
    // The raw reply is stored on the data store, and the rest of this method reads it back from
    // there.
    dataStore.ppseResponse = received;
    TraceLog.mark("Handling ppse");
    byte[] response = dataStore.ppseResponse;
    CardDataStore.Status status;
    // A null or one-byte reply cannot hold a status word, so it is NOT_VALID; the status word is
    // the last two bytes as hex, for example a reply ending in 0x90 0x00 gives "9000".
    if (response == null ? false : response.length >= 2) {
      String bytesToHexN = HexUtils2.bytesToHexN(new byte[]{
              response[response.length - 2],
              response[response.length - 1]},
              2);
      Log2.log("PPSE status word", bytesToHexN);
      if ("9000".equals(bytesToHexN)) {
        status = CardDataStore.Status.SUCCESS;
      } else if (!"6A82".equals(bytesToHexN)) {
        String[] errorCodes = dataStore.processingErrorCodes;
        boolean isProcessingError = false;
        int length = errorCodes.length;
        int index = 0;
        // Linear search for an exact string match in processingErrorCodes; an empty array, or no
        // match, leaves the status as ERROR.
        while (true) {
          if (index >= length) {
            break;
          } else if (errorCodes[index].equals(bytesToHexN)) {
            isProcessingError = true;
            break;
          } else {
            index++;
          }
        }
        status = isProcessingError ? CardDataStore.Status.PROCESSING_ERROR : CardDataStore.Status.ERROR;
      } else {
        status = CardDataStore.Status.DIRECT_SEARCH;
      }
    } else {
      status = CardDataStore.Status.NOT_VALID;
    }

    byte[] ppseDataBytes = dataStore.ppseResponse;

    // Passing length - 2 leaves the trailing status word out of the hex data; a reply too short to
    // hold one logs and parses an empty string.
    String ppseData = ppseDataBytes != null && ppseDataBytes.length >= 2? HexUtils2.bytesToHexN(
        ppseDataBytes, ppseDataBytes.length - 2) : "";

    Log2.logMessage(new PpseLogMessage(ppseData));

    // Branches follow the declaration order of the status constants
    switch (status.ordinal()) {
      // Parses the reply as nested TLV data through the 6F, A5 and BF0C values; a null level or a
      // ParseException leaves the block with no applications collected.
      case 0: {
        PpseParser parser = dataStore.parser;
        Objects.requireNonNull(parser);
        ArrayList<PaymentApplication> applications = new ArrayList<>();
        parseTemplate:
        {
          List<TlvTag> directoryTags;
          try {
            List<TlvTag> ppseTags = TlvParser.parse(ppseData);
            parser.trace(ppseTags, "ppseTags");
            if (ppseTags == null) {
              break parseTemplate;
            }
            EmvTag fciTemplate = EmvTag.FileControlInformationTemplate;
            List<TlvTag> fciTags = TlvParser.parse(parser.valueOf("6F", ppseTags));
            parser.trace(fciTags, "6F");
            if (fciTags == null) {
              break parseTemplate;
            }
            List<TlvTag> proprietaryTags = TlvParser.parse(parser.valueOf("A5", fciTags));
            parser.trace(proprietaryTags, "A5");
            if (proprietaryTags == null) {
              break parseTemplate;
            }
            directoryTags = TlvParser.parse(parser.valueOf("BF0C", proprietaryTags));
            parser.trace(directoryTags, "BFOC");
            if (directoryTags == null) {
              break parseTemplate;
            }
          } catch (ParseException e) {
            Log2.info(StringUtil.builder("parseFciTemplate error: ").append(e.toString()).toString());
            break parseTemplate;
          }
          Pipeline tagStream = Streams.stream(Splitters.of(directoryTags), false);
          // Only the tags accepted by TemplateTagFilter become PaymentApplication entries in
          // applications.
          Pipeline templates = ((ReferenceStage) tagStream).filter(TemplateTagFilter.INSTANCE);
          ((ReferenceStage) templates).forEach(new ApplicationCollector(parser, applications));
        }
        // Stored even when parsing stopped early, in which case the data store holds an empty list
        // and no selection steps come from it.
        dataStore.applications = applications;
        ApplicationSelector selector = dataStore.selector;
        Objects.requireNonNull(selector);
        Pipeline applicationStream = Streams.stream(Splitters.of(applications), false);
        // Applications the selector accepts are passed through ApplicationOrdering and mapped to
        // identifiers, and null identifiers are dropped.
        Pipeline selectable = ((ReferenceStage) applicationStream).filter(new ApplicationFilter(selector));
        ReferenceStage selectableStage = (ReferenceStage) selectable;
        Pipeline identifiers = new MappingStage<>(selectableStage, new ApplicationOrdering(selector)).map(ApplicationIdMapper.INSTANCE);
        Predicate<String> present = (Predicate<String>) Streams::nonNull;
        Pipeline presentIds = ((ReferenceStage) identifiers).filter(present);
        ReferenceStage mapped = (ReferenceStage) ((ReferenceStage) presentIds).map(new SelectionMapper(selector));
        // After SelectionMapper, duplicate steps are removed and SelectionFilter decides which
        // steps end up in the returned array.
        Pipeline distinct = new DistinctStage(mapped, StageShape.REFERENCE, StageFlags.DISTINCT | StageFlags.UNSIZED).filter(SelectionFilter.INSTANCE);
        selections = (SelectionStep[]) ((ReferenceStage) distinct).toArray(SelectionArrayFactory.INSTANCE);
        break;
      }
      case 1:
        selections = new SelectionStep[]{SelectionStep.DIRECT_SELECTION};
        break;
      case 2:
        // The third status constant aborts the read with CardReadException, and any later constant
        // aborts it with CardProcessingException.
        throw new CardReadException();
      default:
        throw new CardProcessingException();
    }

    return selections;
  }
}
