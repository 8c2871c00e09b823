/*
 * Turns a card reader prompt request into the data and renderer for the card prompt screen.
 * getWriter picks an animation renderer from the reader given at construction. read builds a
 * TransactionInfo4 from an InstructionRequest in these parts: an instruction line from the
 * operation type, a header and content pair from the reader step, and the reader's background and
 * device images. The entry mode and timed entry are passed through unchanged.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Chooses the card prompt renderer and builds instruction text from enum ordinals, so reordering
 * CardReaderType, CardOperationType or CardReaderStatus silently changes what is shown.
 */
public class UseCardInstructionMapper implements ConfigCodec {
  
  @Override
  public BonusRenderer getWriter() {
    // ordinals of CardReaderType
    switch (transaction.ordinal()) {
      case 14:
      case 18:
      case 20:
      case 21:
      case 22:
        return new ImageSlideRenderer();
      case 19:
        return new CardReadAnimation();
      default:
        return new CardAnimationStep();
    }
  }
  
  /**
   * data must be an InstructionRequest. The request's operation type and step must be non-null,
   * because ordinal() is called on both.
   */
  @Override
  public TransactionInfo4 read(PanelData data) {
    InstructionRequest dto = (InstructionRequest) data;
    ReaderModel2 reader = dto.readerType;
    CardOperationType op = dto.operationType;
    CardReaderStatus step = dto.step;
    Integer entryMode = dto.entryMode;
    TimedEntry timedEntry = dto.timedEntry;
    CardData card = dto.card;
  
    String instructionString;
    // ordinals of CardOperationType
    switch (op.ordinal()) {
      case 1:
        instructionString = AppBase.getResourceString(R.string.use_card_instruction_card_payment);
        break;
      case 3:
        instructionString = AppBase.getResourceString(R.string.use_card_instruction_card_callback);
        break;
      case 5:
        instructionString = AppBase.getResourceString(R.string.use_card_instruction_cancel_transaction);
        break;
      default:
        instructionString = null;
        break;
    }
  
    // Steps missing from the switch, such as ordinal 17 or higher, keep both texts empty rather
    // than null.
    String headerString = "";
    String contentString = "";
    
    // ordinals of CardReaderStatus
    switch (step.ordinal()) {
      
      // Ordinals 0, 1, 2 and 14 show only the card presented header, with empty content.
      case 0:
      case 1:
      case 2:
      case 14:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_card_presented);
        break;
      case 3:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_remove_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_remove_card_content);
        break;
      case 4:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_complete_mobile_instruction);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_complete_mobile_instruction);
        break;
      // Ordinals 5 to 12 and 15 use a present-card header, with ordinal 7 asking to present again,
      // and content naming the allowed entry methods; ordinal 13 asks for the chip.
      case 5:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_input);
        break;
      case 6:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_tap);
        break;
      case 7:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card_again);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_tap);
        break;
      case 8:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_swipe);
        break;
      case 9:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_input_tap);
        break;
      case 10:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_input_swipe);
        break;
      case 11:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_tap_swipe);
        break;
      case 12:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_input_tap_swipe);
        break;
      case 13:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_use_chip);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_input_tap);
        break;
      case 15:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_present);
        break;
      case 16:
        headerString = AppBase.getResourceString(R.string.use_card_instruction_card_read_successfully_header);
        contentString = AppBase.getResourceString(R.string.use_card_instruction_card_read_successfully_content);
        // The offline spending line is added only when the card reports that amount; timedEntry
        // must then be non-null, since its amount holder supplies the currency.
        if (card != null && card.availableOfflineSpendingAmount != null) {
          // For example, content C becomes C, a newline, then the label, a colon, a space and the
          // formatted amount.
          StringBuilder stringBuilder = Strings.builderWithTwo(contentString, "\n");
          AmountHolder amount = timedEntry.amountHolder;
          String formattedAmount = DialogUtils.formatAmountWithCurrency(card.availableOfflineSpendingAmount, AppBase.getResourceString(R.string.currency_delimeter), amount);
          String amountString = String.format("%s: %s", AppBase.getResourceString(R.string.card_transaction_available_offline_spending_amount), formattedAmount);
          contentString = stringBuilder.append(amountString).toString();
        }
        break;
    }
    // The style combines the three texts, and its icon is the background chosen for the reader;
    // the device images for the same reader go into the mapper below.
    ReaderStyle.Builder builder = new ReaderStyle.Builder(instructionString, headerString, contentString);
    builder.iconRes = ReaderStyle.backgroundFor(reader);
    ReaderStyle style = builder.build();
    ReaderImageMapper mapper = new ReaderImageMapper(ReaderImageMapper.getDeviceImages(reader));
    TransactionInfo4 info = new TransactionInfo4(mapper, style, entryMode);
    // The timed entry is attached after construction, so the result carries it alongside the entry
    // mode.
    info.timedEntry = timedEntry;
    return info;
  }
  
  /**
   * transaction is the reader model that getWriter switches on.
   */
  public UseCardInstructionMapper(ReaderModel2 transaction) {
    this.transaction = transaction;
  }
  
  public final ReaderModel2 transaction;
  
}
