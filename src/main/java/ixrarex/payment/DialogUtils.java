/*
 * Static helpers for a payment app's UI and transaction flow. They build bottom-sheet dialogs with
 * DialogPlus, map card-reader and printer step enums to screen fragments, turn transaction and
 * error data into ResultData2 and DeviceState objects, and format, parse and scale money amounts
 * kept as whole minor units with a decimal scale. A large group of small factories wraps one
 * action object and a payload into a CommandExtended workflow step. Some dialog helpers show their
 * dialog themselves by posting a ShowDialogTask to the UI thread, so they can be called from any
 * thread; the others return the dialog and leave showing it to the caller. Apart from the public
 * static router field, the methods keep no state between calls.
 */
package ixrarex.payment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.dmitry.roamlib.external.enums.Parameter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.fenvavo.basempos.crash.CrashActivity;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationDto;
import ru.fenvavo.util.spirelib.firmware.data.icc.IccApplicationIdentifier;

/**
 * Only static members; the public static router field is the one value shared across callers, and
 * nothing here guards it for concurrent access.
 */
public final class DialogUtils {

    public static NavigationRouter router;

    /**
     * Builds the shared pieces from the activity: the currency delimiter string, a formatter
     * capped by the configured maxAmount, the empty and filled colours, and a container holder.
     * The mode then picks the presenter class. testSubjectNumber goes only to the caret handler.
     */
    public static AmountPresenter createAmountField(
            ActivityContext activity,
            AmountInputMode inputMode,
            ViewGroup heightHolder,
            ViewGroup viewContainer,
            AmountCallback listener,
            int testSubjectNumber) {
        String currencyDelimiter = activity.getString(R.string.currency_delimeter);
        AmountFormatter factory = new AmountFormatter(currencyDelimiter,
                activity.getSessionApp().getAppConfig().maxAmount);
        AmountColors colors = new AmountColors(
                activity.getResources().getColor(R.color.amountEmptyColor),
                activity.getResources().getColor(R.color.amountFilledColor));
        CurrencySymbol currencySymbol = new CurrencySymbol(currencyDelimiter);
        ContainerHolder containerHolder = new ContainerHolder(activity, viewContainer);

        // Only the AmountInputMode constant with ordinal 1 gets AmountInputHandler, whose caret
        // handler is built with false. Every other mode gets a plain AmountPresenter whose caret
        // handler is built with true.
        if (inputMode.ordinal() != 1) {
            return new AmountPresenter(
                    currencyDelimiter, listener, factory, currencySymbol, colors,
                    new AmountCaretHandler(activity, heightHolder, testSubjectNumber, true),
                    containerHolder);
        }
        return new AmountInputHandler(
                currencyDelimiter, listener, factory, currencySymbol, colors,
                new AmountCaretHandler(activity, heightHolder, testSubjectNumber, false),
                containerHolder);
    }

    /**
     * Fills the information panel from task.style: background, title, header and hint text. The
     * fragment's view must already exist, because getView() is used directly, and it must contain
     * every id looked up here.
     */
    public static void bindInformationPanel(BaseFragment baseFragment,
            RequestTask2<? extends SerializableRecord2> task) {
        LinearLayout informationPanel = baseFragment.getView().findViewById(R.id.information_panel);
        informationPanel.setBackgroundResource(task.style.iconRes);
        ((TextView) baseFragment.getView().findViewById(R.id.information_title_tv))
                .setText(task.style.primaryText);
        ((TextView) baseFragment.getView().findViewById(R.id.information_header_tv))
                .setText(task.style.secondaryText);
        ((TextView) baseFragment.getView().findViewById(R.id.information_content_tv))
                .setText(task.style.hintText);
        // The action text view is set up and made visible only when a theme is present. Otherwise
        // its text, listener and visibility stay as the layout defines them.
        if (task.style.theme != null) {
            TextView informationActionTv = baseFragment.getView().findViewById(R.id.information_action_tv);
            informationActionTv.setText(task.style.theme.label);
            informationActionTv.setOnClickListener(task.style.theme.listener);
            informationActionTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancelable bottom sheet with the dialog background colour around the given view. The dialog
     * is returned unshown.
     */
    public static DialogPlus createBottomDialog(ActivityContext activity, View contentView) {
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(contentView);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        return builder.create();
    }

    /**
     * Wraps the builder from createResultBuilder straight into a result, with the error code's
     * code and description and the host error as errorData.
     */
    public static ResultData2 buildResult(ErrorCode errorCode, ErrorResponse4 host) {
        return new ResultData2(createResultBuilder(errorCode, host));
    }

    /** A server session and a printer to print on (a phone has none, ReportPresenter's check). */
    public static boolean hasActiveSession(AppBase appBase) {
        return ((SdkCore) appBase.coreClient.status.sdkComponents.core).dataManager.session.getSessionId() != null
                && appBase.coreClient.status.readerOutput.session != null;
    }

    /**
     * detail.code must be a decimal integer string, because Integer.parseInt turns it into the
     * host error code. For example, "027" becomes 27, while a non-numeric code throws
     * NumberFormatException.
     */
    public static ResultData2 toResult(ErrorDetail detail) {
        ErrorResponse4 hostError = new ErrorResponse4(
                Integer.parseInt(detail.code), detail.message);
        return buildResult(detail.errorCode, hostError);
    }

    /**
     * Returns the builder rather than a finished result, so callers such as handleActivityResult
     * can set further fields, such as hostResponse, before building.
     */
    public static ResultData2.Builder createResultBuilder(
            ErrorCode errorCode, ErrorResponse4 host) {
        ResultData2.Builder builder = new ResultData2.Builder();

        builder.code = errorCode.getCode();
        builder.description = errorCode.getDescription();
        builder.errorData = host;

        return builder;
    }

    /**
     * Maps a ReaderStatus ordinal to a codec. The codec reads cardRequest into a model and
     * supplies the renderer, and both go into a new ScreenFragment. Ordinals 1 and 4 share
     * ReaderConnectionFactory. Ordinals 5 and 7 need cardRequest.readerType.
     */
    public static ScreenFragment createStepHandler(ReaderStatus step, PanelData cardRequest,
            Listener4 listener) {
        ConfigCodec converter;
        switch (step.ordinal()) {
            case 0:
                converter = new CardReaderListFactory(listener);
                break;
            case 1:
            case 4:
                converter = new ReaderConnectionFactory();
                break;
            case 2:
                converter = new CardReaderProvider(listener);
                break;
            case 3:
                converter = new PairingInstructionsFactory(listener);
                break;
            case 5:
                converter = new UseCardInstructionMapper(cardRequest.readerType);
                break;
            case 6:
                converter = new ScreenFactory();
                break;
            case 7:
                converter = new ReceiptFactory(cardRequest.readerType);
                break;
            default:
                converter = null;
                break;
        }
        BonusScreenModel model = converter.read(cardRequest);
        BonusRenderer writer = converter.getWriter();

        ScreenFragment screenFragment = new ScreenFragment();
        screenFragment.binder = writer;
        // The cast requires the chosen codec's model to implement ScreenLayout; a model of another
        // type throws ClassCastException here.
        screenFragment.layoutHelper = (ScreenLayout) model;
        return screenFragment;
    }

    /**
     * The dialled string is a prefix from resources followed by the given number. The call runs
     * through PhoneCallCallback only after the permission request for CALL_PHONE and
     * READ_PHONE_STATE reaches it.
     */
    public static void callPhoneWithPermissions(ActivityContext activity, String phoneNumber) {
        String dialingNumber = activity.getString(R.string.call_activity_telephone_short_evaluation)
                + phoneNumber;
        new app.ixrarex.payment.PermissionRequester(activity).request(new PhoneCallCallback(activity, dialingNumber), new String[] {
                "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"
        });
    }

    /**
     * Same codec-to-fragment pattern as createStepHandler, but over a different set of steps.
     * Ordinal 6 is absent, ordinals 8 to 14 are added, and any unlisted ordinal throws
     * IllegalArgumentException. Ordinals 12 and 13 build the same OnlineConfirmedFactory and
     * differ only in its boolean flag.
     */
    public static SimpleFragment createCardStepHandler(
            ReaderStatus step,
            PanelData cardRequest,
            Listener4 listener) {

        ConfigCodec converter;
        switch (step.ordinal()) {
            case 0:
                converter = new CardReaderListFactory(listener);
                break;
            case 1:
            case 4:
                converter = new ReaderConnectionFactory();
                break;
            case 2:
                converter = new CardReaderProvider(listener);
                break;
            case 3:
                converter = new PairingInstructionsFactory(listener);
                break;
            case 5:
                converter = new UseCardInstructionMapper(cardRequest.readerType);
                break;
            case 7:
                converter = new ReceiptFactory(cardRequest.readerType);
                break;
            case 8:
                converter = new PrinterConnectionFactory(listener);
                break;
            case 9:
                converter = new PrinterSetupFactory(listener);
                break;
            case 10:
                converter = new ConfirmationFactory();
                break;
            case 11:
                converter = new PinInputFactory();
                break;
            case 12:
                converter = new OnlineConfirmedFactory(false,
                        cardRequest.cardBrand, listener);
                break;
            case 13:
                converter = new OnlineConfirmedFactory(true,
                        cardRequest.cardBrand, listener);
                break;
            case 14:
                converter = new BonusInfoFactory(cardRequest.bonusData, listener);
                break;
            default:
                throw new IllegalArgumentException("Unsupported card transaction step!");
        }
        BonusScreenModel model = converter.read(cardRequest);
        BonusRenderer writer = converter.getWriter();

        SimpleFragment cardScreenFragment = new SimpleFragment();
        cardScreenFragment.navigator = writer;
        // Here the model must implement LayoutProvider, and the renderer is stored as the
        // fragment's navigator.
        cardScreenFragment.layoutProvider = (LayoutProvider) model;
        return cardScreenFragment;
    }

    /**
     * Ordinal 0 of the printer status selects FiscalPrinterFactory and ordinal 1 selects
     * NoPairPrinterFactory. The converter turns cardRequest into the presenter and supplies the
     * binder metadata for a LayoutFragment.
     */
    public static LayoutFragment createCardOperationHandler(
            PrinterStatusCode printerStatusCodeKey,
            PanelData cardRequest,
            Listener4 listener) {

        int ordinal = printerStatusCodeKey.ordinal();
        ResultProcessor viewModelConverter;
        if (ordinal != 0) {
            if (ordinal != 1) {
                viewModelConverter = null;
            } else {
                viewModelConverter = new NoPairPrinterFactory(listener);
            }
        } else {
            viewModelConverter = new FiscalPrinterFactory(listener);
        }
        ScreenModel viewModel = viewModelConverter.convert(cardRequest);
        ScreenMetadata viewHolder = viewModelConverter.getMetadata();

        LayoutFragment cardScreenFragment = new LayoutFragment();
        cardScreenFragment.binder = viewHolder;
        cardScreenFragment.presenter = viewModel;
        return cardScreenFragment;
    }

    public static Dialog showTaxSystemDialog(ActivityContext activity,
            List<TaxSystem> taxSystemList, Callback6 listener) {
        // The dialog is not cancelable, so back and outside taps leave it open. Only the cancel
        // and select buttons close it. Its window is pinned to the bottom at full width and wraps
        // its content height.
        final Dialog taxSystemDialog = new Dialog(activity, R.style.MyDialog);
        taxSystemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        taxSystemDialog.setContentView(R.layout.custom_tax_system_selection_dialog);
        taxSystemDialog.setCancelable(false);
        final Window window = taxSystemDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView dialogCancelButton = taxSystemDialog.findViewById(R.id.cancelButton);
        Button buttonSelect = taxSystemDialog.findViewById(R.id.select);
        TextView tvError = taxSystemDialog.findViewById(R.id.dialogSelectionTaxSystemError);
        Spinner spinner = taxSystemDialog.findViewById(R.id.tax_system_spinner);
        spinner.setPopupBackgroundResource(R.color.dialogBackgroundColor);

        // One StatusEvent is shared by the spinner selection listener, its Wrapper2 and the
        // confirm listener, so the selection made in the spinner is the state the select button
        // later acts on.
        StatusEvent stateAccess = new StatusEvent();
        SpinnerHolder spinnerHolder = new SpinnerHolder(activity, spinner);
        Wrapper2 selectionWrapper = new Wrapper2(stateAccess);

        // Each TaxSystem is wrapped in a ValueHolder5 in list order, so spinner positions follow
        // taxSystemList.
        ValueHolder5[] valuesFromList = ObservableStream.of(taxSystemList.toArray(new TaxSystem[0]))
                .map(ValueHolder5::new)
                .toArray(ValueHolder5[]::new);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(spinnerHolder.activity,
                R.layout.item_subject_spinner,
                valuesFromList,
                R.array.tax_system_array,
                spinnerHolder.activity.getResources().getString(R.string.tax_system_type));
        spinnerHolder.spinner.setAdapter(spinnerAdapter);
        spinnerHolder.spinner.setOnItemSelectedListener(
                new TaxSystemSelectionListener(spinnerHolder, stateAccess, spinnerAdapter,
                        selectionWrapper));

        DismissClickListener6 cancelClickListener = new DismissClickListener6(activity,
                taxSystemDialog);
        dialogCancelButton.setOnClickListener(new ClickWrapper(cancelClickListener));

        TaxSystemConfirmListener confirmClickListener = new TaxSystemConfirmListener(stateAccess, listener,
                taxSystemDialog, tvError);
        buttonSelect.setOnClickListener(new ClickWrapper(confirmClickListener));

        // This method never calls show(); the returned dialog is inert until its caller shows it.
        return taxSystemDialog;
    }

    /**
     * Applies createTintColorFilter with weight 1, so every pixel's RGB becomes the tint colour's
     * RGB and only its alpha, scaled by the tint's alpha, keeps the shape. The filter is set on
     * the drawable instance returned by getDrawable.
     */
    public static Drawable tintedDrawable(Context context, int drawableId, int tintColorId) {
        Drawable mDrawable = context.getDrawable(drawableId);
        int tintColor = context.getResources().getColor(tintColorId);
        mDrawable.setColorFilter(createTintColorFilter(tintColor, 1f));

        return mDrawable;
    }

    public static void addImageToPanel(BaseFragment baseFragment,
            RequestTask2<? extends ReaderImageMapper> task) {
        LinearLayout dataPanel = baseFragment.getView().findViewById(R.id.data_panel);
        // Only the first id in task.value.imageIds is used, and that resource must inflate to a
        // LayerDrawable or the cast throws.
        LayerDrawable id = (LayerDrawable)
                baseFragment.getView().getResources().getDrawable(task.value.imageIds.get(0));
        ImageView image = new ImageView(baseFragment.requireContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        image.setLayoutParams(params);
        image.setImageDrawable(id);
        dataPanel.addView(image);
    }

    /**
     * Adds a full-size ListView to the fragment's data panel and pads the panel from dimension
     * resources. The adapter and click listener are attached directly, so item clicks go to the
     * caller's listener.
     */
    public static <T> void setupReadersList(BaseFragment baseFragment, ListItemAdapter<T> adapter,
            AdapterView.OnItemClickListener itemClickListener) {
        LinearLayout dataPanel = baseFragment.getView().findViewById(R.id.data_panel);
        int horizontalPadding = baseFragment.getView().getResources()
                .getDimensionPixelSize(R.dimen.card_readers_list_side_padding);
        int topPadding = baseFragment.getView().getResources()
                .getDimensionPixelSize(R.dimen.card_readers_list_top_padding);
        int bottomPadding = baseFragment.getView().getResources()
                .getDimensionPixelSize(R.dimen.card_readers_list_top_padding);
        dataPanel.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

        ListView cardReadersListView = new ListView(baseFragment.requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        cardReadersListView.setLayoutParams(layoutParams);
        // A transparent divider with a set height works as spacing between rows rather than as a
        // visible line.
        cardReadersListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        cardReadersListView.setDividerHeight(baseFragment.getView().getResources()
                .getDimensionPixelSize(R.dimen.card_readers_list_divider_height));
        cardReadersListView.setVerticalScrollBarEnabled(false);
        cardReadersListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The fixed id readers_list lets code that holds the fragment's view find this list again
        // with findViewById.
        cardReadersListView.setId(R.id.readers_list);
        cardReadersListView.setAdapter(adapter);
        cardReadersListView.setOnItemClickListener(itemClickListener);

        dataPanel.addView(cardReadersListView);
    }

    public static Bitmap encodeQrBitmap(String contents, BarcodeFormat format, int width, int height)
            throws ProcessException {
        // Null contents return null before any encoding. An encoder IllegalArgumentException also
        // maps to null, while ProcessException propagates to the caller.
        if (contents == null) {
            return null;
        }
        EncoderFactory writer = new EncoderFactory();
        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(contents, format, width, height, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.width;
        int bitMatrixHeight = bitMatrix.height;
        // Pixels are stored row-major, so a module at x, y lands at y * width + x. For a width of
        // 3, module (1, 2) is index 7. Set modules become black and clear ones white.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 stores no alpha channel, which is enough for a pure black-and-white code.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    /**
     * Returns one of the two ints depending on the app's language name. Only the first two
     * LocaleTag constants are compared, case-insensitively, against that name, and the first match
     * wins.
     */
    public static int pickByTheme(Activity activity, int sessionA, int cardData) {
        String screenTag = ((AppBase) activity.getApplication()).getLanguageName();
        LocaleTag[] localeTags = LocaleTag.values();
        int index = 0;
        LocaleTag activeTag;
        // only the first two tags are matched, anything else falls back to DEFAULT
        while (true) {
            if (index >= 2) {
                activeTag = LocaleTag.DEFAULT;
                break;
            }
            activeTag = localeTags[index];
            if (activeTag.code.equalsIgnoreCase(screenTag)) {
                break;
            }
            index++;
        }
        // sessionA is returned only when the tag found is the enum's first constant. Any other
        // match returns cardData. When nothing matches, LocaleTag.DEFAULT's own ordinal decides
        // which one comes back.
        if (activeTag.ordinal() != 0) {
            return cardData;
        }
        return sessionA;
    }

    /**
     * Formats the minor-unit value with the holder's scale, using the first character of
     * currencyCode as the decimal separator, then places the currency symbol with formatPair. The
     * LTR override and pop marks around it keep digits and symbol in order inside right-to-left
     * text. For example, 123456 with scale 2, separator ',' and position LEFT gives "$1 234,56"
     * for a "$" symbol.
     */
    public static String formatAmountWithCurrency(long value, String currencyCode,
            AmountHolder outputConfiguration) {
        return "\u202d" // left-to-right override
                + formatPair(formatAmount(value, outputConfiguration.scale, currencyCode.charAt(0)),
                        outputConfiguration.currencySymbol, outputConfiguration.position)
                + "\u202c"; // pop directional formatting
    }

    /**
     * Concatenates the four strings, decodes the result as hex into bytes, hashes those bytes with
     * SHA-1 and returns 40 uppercase hex characters. If any argument is null, hexToBytes throws
     * NullPointerException, which is caught, so the method returns null. It also returns null when
     * the algorithm is unavailable.
     */
    public static String sha1Hex(String first, String second, String third, String fourth) {
        String digestHex = null;
        String concatenated = first != null && second != null && third != null && fourth != null
                ? first + second + third + fourth : null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA1");
            byte[] hash = mDigest.digest(hexToBytes(concatenated));
            digestHex = toHex(hash);
        } catch (NoSuchAlgorithmException | NullPointerException e) {
        }

        return digestHex;
    }

    public static long parseScaledLong(String source, int fractionDigits) throws NumberFormatException {
        // Parses as a double, then shifts the decimal point and rounds half-up to a whole number.
        // For example, "12.5" with 2 fraction digits gives 1250. The rounding works on the
        // double's exact binary value, and text that is not a number throws NumberFormatException.
        double doubleAmount = Double.parseDouble(source);
        return new BigDecimal(doubleAmount).movePointRight(fractionDigits)
                .setScale(0, RoundingMode.HALF_UP)
                .longValue();
    }

    /**
     * Checks run in priority order: a device known to DeviceMatcher is SMART_POS whatever its
     * reader models are. Otherwise a SOFT_POS reader model makes it SOFT_POS, and anything else is
     * PHONE.
     */
    public static DeviceType detectDeviceType(DeviceInfo deviceInfo) {
        if (DeviceMatcher.isKnownDevice()) {
            return DeviceType.SMART_POS;
        } else if (deviceInfo.readerModels.contains(ReaderModel.SOFT_POS)) {
            return DeviceType.SOFT_POS;
        } else {
            return DeviceType.PHONE;
        }
    }

    public static DeviceState toTransactionData(TransactionData5 session, PaymentInstrumentType paymentMethod) {
        DeviceState transactionData = new DeviceState();

        // A new Date is built from the millisecond value, so later changes to the session's Date
        // do not reach this record.
        transactionData.date = new Date(session.transactionDate.getTime());
        transactionData.amount = session.transactionAmount;
        // amount and customAmount both start as the session's transaction amount.
        transactionData.customAmount = session.transactionAmount;
        transactionData.operationDay = session.operationalDayNumber;
        // Keeps only the last four characters of the card number: "1234567890123456" becomes
        // "3456". Null, or four characters or fewer, is kept as is.
        transactionData.cardNumber = session.originalCardNumber == null || session.originalCardNumber.length() <= 4
                ? session.originalCardNumber
                : session.originalCardNumber.substring(session.originalCardNumber.length() - 4);
        // A null transaction id stays null instead of becoming the string "null".
        transactionData.transactionId = session.transactionId == null ? null : session.transactionId.toString();
        transactionData.currency = session.transactionCurrency.code;
        transactionData.responseCode = session.authorisationResponseCode;
        transactionData.terminalId = session.mobileTerminalId;
        transactionData.merchantId = session.merchantId;
        transactionData.authCode = session.authorizationCode;
        // typeCode stays unset when the session has no operation type.
        if (session.transactionType != null) {
            transactionData.typeCode = session.transactionType.toString();
        }
        transactionData.rrn = session.rrn;
        transactionData.transactionNumber = session.transactionNumber;
        transactionData.paymentMethod = paymentMethod;
        transactionData.receiptNumber = session.receiptNumber;

        transactionData.reversible = session.reversible;
        transactionData.paymentSystem = session.cardPaymentSystemType;

        transactionData.applicationId = session.applicationId;

        return transactionData;
    }

    /**
     * Builds a single-item list that describes the whole amount as one accounting subject, with
     * quantity 1 and quantity scale 0. The list comes from Collections.singletonList, so callers
     * cannot add to it.
     */
    public static List<TransactionRequest3> buildAccountingSubjects(long amount,
            AmountHolder output, TaxRate3 taxRate, ProductType3 productType, ActivityContext activity) {

        int subjectId = Integer.parseInt(productType.code);

        String[] subjectNames = activity.getResources().getStringArray(R.array.accounting_subject_array);
        // productType.code is a 1-based index into accounting_subject_array: code "1" picks
        // element 0. A code of 0, or one past the array's length, throws
        // ArrayIndexOutOfBoundsException, and a non-numeric code throws NumberFormatException.
        String subjectName = subjectNames[subjectId - 1];

        TransactionRequest3.Builder requestBuilder = new TransactionRequest3.Builder();
        requestBuilder.productPrice = amount;
        requestBuilder.pageNumber = amount;
        requestBuilder.productLabel = subjectName;
        requestBuilder.detailCategoryCode = subjectName;
        requestBuilder.extendedCategoryCode = subjectName;
        requestBuilder.quantity = 1;
        requestBuilder.quantityScale = 0L;
        requestBuilder.currencyCode = output.currencyCode == null ? null : output.currencyCode.longValue();
        requestBuilder.taxRate = taxRate;
        requestBuilder.scale = output.scale;
        requestBuilder.productType = productType;
        // Only the ProductType3 constant with ordinal 9 is sent as PREPAYMENT; every other type is
        // a FULL_PAYMENT.
        requestBuilder.paymentType = productType.ordinal() != 9
                ? PaymentType.FULL_PAYMENT : PaymentType.PREPAYMENT;

        return Collections.singletonList(new TransactionRequest3(requestBuilder));
    }

    /**
     * Builds a cancelable bottom sheet from the call-dialog binding. It shows the app version and
     * wires a revert button that dismisses the dialog and a call button handled by
     * HostClickListener. dismissRunnable goes to the dismiss listener, and the dialog is returned
     * unshown.
     */
    public static DialogPlus showDialogWithDismiss(ActivityContext activity, String title, String content,
            final Runnable dismissRunnable) {
        CustomCallDialogBinding dialogLayout = CustomCallDialogBinding.inflate(activity.getLayoutInflater());
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(dialogLayout.rootView);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        builder.onDismissListener = new DismissCallback2(activity, dismissRunnable);
        // Back press dismisses the dialog, which in turn reaches the dismiss listener carrying
        // dismissRunnable.
        builder.onBackPressListener = DialogPlus::dismiss;
        DialogPlus dialog = builder.create();
        // A null title hides the title view entirely rather than showing an empty line.
        if (title == null) {
            dialogLayout.customDialogTitle.setVisibility(View.GONE);
        } else {
            dialogLayout.customDialogTitle.setText(title);
        }
        dialogLayout.customDialogContent.setText(content);
        dialogLayout.appVersionText.setText(app.ixrarex.payment.VersionHelper.getVersionText(activity));
        dialogLayout.revertButton.setOnClickListener(new DialogDismissClickListener3(dialog));
        // When the config forces it, the call button is laid out left-to-right, so its content
        // keeps that direction in RTL locales.
        if (activity.getSessionApp().getAppConfig().forceLtrCallButton) {
            dialogLayout.callButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        dialogLayout.callButton.setOnClickListener(new HostClickListener(activity));
        return dialog;
    }

    /**
     * Returns "" for null cardData5. A network connection error category gets a fixed resource
     * message. Every other error is phrased by CardErrorType.buildMessage, with a flag telling
     * whether the card was entered manually.
     */
    public static String errorMessageFor(CardData5 cardData5, SessionError info) {
        if (cardData5 == null) {
            return "";
        }
        String message;
        TransactionData5 session = (info == null) ? null : info.session;
        // The manual-entry flag is false when info, or its session, is null.
        boolean isInputMode = session != null && session.cardInput.manualEntry;

        CardErrorType type = CardErrorType.PAN_EQUALS;
        // cardData5 must be a PaymentError or the cast throws ClassCastException.
        if (((PaymentError) cardData5).category == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = AppBase.getResourceString(R.string.error_network_connection_during_card_operation);
        } else {
            message = CardErrorType.buildMessage(cardData5, isInputMode);
        }

        return message;
    }

    /**
     * Two-button bottom sheet: continue runs continueRunnable and cancel runs cancelRunnable, each
     * through a RunnableClickListener. It then wires the help button and posts the show to the UI
     * thread.
     */
    public static void showErrorDialogWithRetry(ActivityContext activity, String title, String content,
            final Runnable cancelRunnable, final Runnable continueRunnable) {

        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus errorDialog = builder.create();
        Button errorDialogAcceptButton = (Button) errorDialog.findViewById(R.id.custom_dialog_accept_button);
        TextView errorDialogReverButton = (TextView) errorDialog.findViewById(R.id.revertButton);
        TextView errorDialogTitle = (TextView) errorDialog.findViewById(R.id.custom_dialog_title);
        TextView errorDialogContent = (TextView) errorDialog.findViewById(R.id.custom_dialog_content);
        errorDialogTitle.setText(title);
        errorDialogContent.setText(content);
        errorDialogAcceptButton.setText(R.string._continue);
        errorDialogReverButton.setText(R.string.on_exit_cancel_text);
        errorDialogAcceptButton.setOnClickListener(new RunnableClickListener(continueRunnable));
        errorDialogReverButton.setOnClickListener(new RunnableClickListener(cancelRunnable));
        // The layout must contain helpButton, because setupHelpButton looks it up and uses it
        // without a null check.
        setupHelpButton(errorDialog, activity);
        // Showing is posted through runOnUiThread, so this method can be called from a background
        // thread.
        activity.runOnUiThread(new ShowDialogTask(activity, errorDialog));
    }

    /**
     * Builds the call-dialog sheet without a title. Its content is the mobile-acquiring HTML
     * string, whose links open through htmlDialogLauncher, and the call button goes to
     * ViewDetailsClickListener. The dialog is returned unshown.
     */
    public static DialogPlus showAcquiringInfoDialog(ActivityContext activity,
            HtmlDialogLauncher htmlDialogLauncher, String phoneNumber,
            final Runnable dismissRunnable) {
        CustomCallDialogBinding dialogLayout = CustomCallDialogBinding.inflate(activity.getLayoutInflater());
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(dialogLayout.rootView);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        builder.onDismissListener = new DismissCallback(activity, dismissRunnable);
        DialogPlus dialog = builder.create();
        if (activity.getSessionApp().getAppConfig().forceLtrCallButton) {
            dialogLayout.callButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        dialogLayout.customDialogTitle.setVisibility(View.GONE);
        String unicodeCallingAllowed = activity.getString(R.string.base_activity_card_connection_info_mobile_acquiring);

        Resources resources = activity.getResources();
        LinkClickHandler linkClickHandler =
                new LinkClickHandler(new TextActionForwarder(htmlDialogLauncher));
        // Html.fromHtml produces URLSpans. Each one is removed and an InlineLinkSpan is put over
        // the same start and end, so a tap goes to the launcher instead of the default URL
        // handling.
        SpannableString spannable = new SpannableString(Html.fromHtml(unicodeCallingAllowed));
        URLSpan[] spans =
                spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new InlineLinkSpan(resources, linkClickHandler, span), start, end, 0);
        }

        // Without LinkMovementMethod, a TextView does not pass taps to its clickable spans.
        dialogLayout.customDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogLayout.customDialogContent.setText(spannable, TextView.BufferType.SPANNABLE);

        dialogLayout.revertButton.setOnClickListener(new DismissClickListener8(dialog));
        dialogLayout.callButton.setOnClickListener(new ViewDetailsClickListener(activity));
        return dialog;
    }

    /**
     * Non-cancelable error sheet whose one button, labelled exit_application, is handled by
     * CloseClickListener. A null message or title falls back to the unknown-error description or
     * the system error title.
     */
    public static void showSystemErrorDialog(ActivityContext activity, String title, String message) {
        CustomErrorDialogBinding dialogLayout = CustomErrorDialogBinding.inflate(activity.getLayoutInflater());
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(dialogLayout.rootView);
        builder.isCancelable = false;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        if (message == null) {
            dialogLayout.contentText.setText(R.string.unknown_error_description);
        } else {
            dialogLayout.contentText.setText(message);
        }
        if (title == null) {
            dialogLayout.titleText.setText(R.string.system_error);
        } else {
            dialogLayout.titleText.setText(title);
        }
        dialogLayout.acceptButton.setText(R.string.exit_application);
        dialogLayout.acceptButton.setOnClickListener(new CloseClickListener(activity));

        setupHelpButton(dialog, activity);
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }

    /**
     * Returns the display width as a percentage of imageWidth, plus one. A 1080-pixel display and
     * a 720-pixel image give 1.5 * 100 = 150, then 151. The cast truncates, so 1.499 gives 149 + 1
     * = 150.
     */
    public static int calculateScalePercent(int imageWidth, Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int displayWidth = displaySize.x;

        final double rate = (double) displayWidth / (double) imageWidth;
        return (int) (rate * 100) + 1;
    }

    /**
     * Exit confirmation sheet: accept goes to ButtonClickHandler and cancel dismisses the dialog.
     * It is shown through the UI thread like the other error sheets.
     */
    public static void showExitDialog(ActivityContext activity) {
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus errorDialog = builder.create();
        Button errorDialogAcceptButton = (Button) errorDialog.findViewById(R.id.custom_dialog_accept_button);
        TextView errorDialogReverButton = (TextView) errorDialog.findViewById(R.id.revertButton);
        TextView errorDialogTitle = (TextView) errorDialog.findViewById(R.id.custom_dialog_title);
        TextView errorDialogContent = (TextView) errorDialog.findViewById(R.id.custom_dialog_content);
        errorDialogTitle.setText(R.string.on_exit_title);
        errorDialogContent.setText(R.string.on_exit_description);
        errorDialogAcceptButton.setText(R.string.on_exit_accept_text);
        errorDialogReverButton.setText(R.string.on_exit_cancel_text);
        errorDialogAcceptButton.setOnClickListener(new ButtonClickHandler(activity));
        errorDialogReverButton.setOnClickListener(new DismissClickListener10(errorDialog));
        setupHelpButton(errorDialog, activity);
        activity.runOnUiThread(new ShowDialogTask(activity, errorDialog));
    }

    /**
     * Returns the first non-null value produced by the suppliers, in argument order, or
     * defaultValue when every supplier gives null or none is passed.
     */
    @SafeVarargs
    public static <T> T firstMatchingValue(T defaultValue, Supplier2<T>... providers) {
        Object value = ObservableStream.of(providers)
                .map(Supplier2::get)
                .filter(item -> item != null)
                .findFirst().value;
        return value != null ? (T) value : defaultValue;
    }

    /**
     * Same two-button sheet as showExitDialog, but the title and content come from resource ids,
     * and accept hands exitAppCompletely to ProceedClickListener.
     */
    public static void showErrorDialogWithIds(ActivityContext activity, boolean exitAppCompletely,
            int titleId, int contentId) {

        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus errorDialog = builder.create();
        Button errorDialogAcceptButton = (Button) errorDialog.findViewById(R.id.custom_dialog_accept_button);
        TextView errorDialogReverButton = (TextView) errorDialog.findViewById(R.id.revertButton);
        TextView errorDialogTitle = (TextView) errorDialog.findViewById(R.id.custom_dialog_title);
        TextView errorDialogContent = (TextView) errorDialog.findViewById(R.id.custom_dialog_content);
        errorDialogTitle.setText(titleId);
        errorDialogContent.setText(contentId);
        errorDialogAcceptButton.setText(R.string.on_exit_accept_text);
        errorDialogReverButton.setText(R.string.on_exit_cancel_text);
        errorDialogAcceptButton.setOnClickListener(new ProceedClickListener(activity, exitAppCompletely));
        errorDialogReverButton.setOnClickListener(new DismissClickListener9(errorDialog));
        setupHelpButton(errorDialog, activity);
        activity.runOnUiThread(new ShowDialogTask(activity, errorDialog));
    }

    public static String zeroString(int n) {
        String r;
        // n of zero or below yields the empty string; otherwise n '0' characters, for example n =
        // 3 gives "000".
        if (0 >= n) {
            r = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append('0');
            }

            r = sb.toString();
        }
        return r;
    }

    /**
     * Inflates custom_dialog without a parent and checks the four required views in order. If all
     * are present, it builds the bottom sheet with the given cancelability, fills title and
     * message, and sets a close button that handles both runnable and dialog. The dialog is
     * returned unshown.
     */
    public static DialogPlus createCustomDialog(ActivityContext activity, String title, String message,
            boolean cancelable, Runnable runnable) {

        View view = activity.getLayoutInflater()
                .inflate(R.layout.custom_dialog, null, false);

        // id always holds the view currently being checked, so the exception below names the first
        // missing view. Missing content, for example, is reported as custom_dialog_content.
        int id = R.id.custom_dialog_accept_button;
        Button buttonClose = view.findViewById(R.id.custom_dialog_accept_button);
        if (buttonClose != null) {
            id = R.id.custom_dialog_content;
            TextView textViewContent = view.findViewById(R.id.custom_dialog_content);
            if (textViewContent != null) {
                id = R.id.custom_dialog_title;
                TextView textViewTitle = view.findViewById(R.id.custom_dialog_title);
                if (textViewTitle != null) {
                    id = R.id.custom_dialog_title_container;
                    LinearLayout llTitleContainer = view.findViewById(R.id.custom_dialog_title_container);
                    if (llTitleContainer != null) {
                        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
                        // The layout's root must be a ScrollView for this cast to succeed.
                        builder.holder = new ViewHolder((ScrollView) view);
                        builder.isCancelable = cancelable;
                        builder.setGravity(Gravity.BOTTOM);
                        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
                        DialogPlus dialog = builder.create();
                        textViewContent.setText(message);
                        textViewTitle.setText(title);
                        buttonClose.setText(R.string.close_button);
                        buttonClose.setOnClickListener(new DismissRunnableListener(runnable, dialog));
                        return dialog;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * clearApplicationUserData returns false when the system refuses to clear the data. Only in
     * that case is the app's own process killed.
     */
    public static void clearAppDataOrKill(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        boolean clearNotAllowed = !am.clearApplicationUserData();
        if (clearNotAllowed) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Lowercases with Locale.ROOT before matching. The local part allows the listed symbols in
     * dot-separated runs, and each domain label starts and ends with a letter or digit and has at
     * most 63 characters. The last label must be one of the listed generic domains or any two
     * letters. The pattern is compiled on every call.
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[-a-z0-9!#$%&'*+/=?^_`{|}~]+(?:\\.[-a-z0-9!#$%&'*+/=?^_`{|}~]+)*@(?:[a-z0-9]([-a-z0-9]{0,61}[a-z0-9])?\\.)*(?:aero|arpa|asia|biz|cat|com|coop|edu|gov|info|int|jobs|mil|mobi|museum|name|net|org|pro|tel|travel|[a-z][a-z])$");
        String lowerCaseEmail = email.toLowerCase(Locale.ROOT);
        Matcher matcher = pattern.matcher(lowerCaseEmail);
        // The length check runs on the lowercased string and is exclusive, so 319 characters is
        // the longest accepted address.
        return matcher.matches() && lowerCaseEmail.length() < 320;
    }

    /**
     * Turns the result of the activity started with request code 207 into exactly one
     * ResultResponse for sink. Success and error results go through clientTask together with a
     * transaction record. A different request code, a non-OK result or missing data produces a
     * cancellation result instead.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
            ChainableConsumer<ResultResponse> sink, BiFunction<ResultData2, TransactionRecord2, ResultResponse> clientTask) {

        ResultResponse combinedResult;
        if (requestCode == 207 && resultCode == Activity.RESULT_OK && data != null) {
            OperationResultType resultType = (OperationResultType)
                    data.getSerializableExtra("internalOperationResultTypeKeyApi");
            DeviceState transactionData = (DeviceState)
                    data.getSerializableExtra("externalTransactionDataKeyApi");
            // record stays null when no transaction data came back. Otherwise it copies the
            // terminal, day, number and flags, and Date.toString() of the date into a
            // TransactionRecord2 with its card info.
            TransactionRecord2 record = (transactionData == null) ? null :
                    new TransactionRecord2(
                            transactionData.terminalId,
                            transactionData.operationDay,
                            transactionData.transactionNumber,
                            transactionData.reversible,
                            transactionData.refundable,
                            transactionData.externalTerminalId,
                            transactionData.date.toString(),
                            transactionData.merchantName,
                            new CardTransactionInfo(null,
                                    transactionData.cardNumber,
                                    transactionData.paymentSystem,
                                    transactionData.authCode,
                                    transactionData.rrn));
            ResultData2 error;
            int ordinal = resultType.ordinal();
            // Result type ordinal 0 is success and ordinal 1 is error. Any other ordinal throws
            // IllegalStateException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalStateException("impossible result type");
                }
                ErrorCode libraryCode = ErrorCode.LIBRARY_ERROR_4;
                PaymentError allErrorData = (PaymentError) data.getSerializableExtra("externalAllErrorDataKeyApi");
                ResponseCode resultCodeData = (ResponseCode) data.getSerializableExtra("externalResultCodeDataKeyApi");
                ErrorDetail errorDetail;
                if (allErrorData != null) {
                    ErrorMapper errorMapper = new ErrorMapper();
                    // The error's source ordinal picks the mapping. Ordinal 0 uses the category
                    // when present, or else builds the detail from the raw code and message.
                    // Ordinals 2 and 3 map the whole error, ordinal 4 maps the category, and any
                    // other ordinal leaves the detail null. If there is no error extra at all, the
                    // result code extra is mapped instead.
                    int typeOrdinal = allErrorData.source.ordinal();
                    if (typeOrdinal == 0) {
                        ResponseCode category = allErrorData.category;
                        if (category == null) {
                            errorDetail = new ErrorDetail(libraryCode, allErrorData.code, allErrorData.message);
                        } else {
                            errorDetail = errorMapper.fromStatus(category);
                        }
                    } else if (typeOrdinal == 2) {
                        errorDetail = errorMapper.map(allErrorData);
                    } else if (typeOrdinal == 3) {
                        errorDetail = errorMapper.map(allErrorData);
                    } else if (typeOrdinal == 4) {
                        errorDetail = errorMapper.fromStatus(allErrorData.category);
                    } else {
                        errorDetail = null;
                    }
                } else if (resultCodeData != null) {
                    errorDetail = new ErrorMapper().fromStatus(resultCodeData);
                } else {
                    errorDetail = null;
                }

                // The host error comes from extra1 and extra2 of the same error extra and is set
                // only when both are present. extra1 must parse as an integer.
                PaymentError allErrorDataForHostError = (PaymentError) data.getSerializableExtra("externalAllErrorDataKeyApi");
                String hostCode;
                ErrorResponse4 hostError;
                if (allErrorDataForHostError != null && (hostCode = allErrorDataForHostError.extra1) != null
                        && allErrorDataForHostError.extra2 != null) {
                    hostError = new ErrorResponse4(Integer.valueOf(hostCode), allErrorDataForHostError.extra2);
                } else {
                    hostError = null;
                }

                ResultData2.Builder builder;
                // A null detail gives a library error with no error data. Otherwise the detail's
                // code is parsed as an integer, and its code ordinal picks the result code: 2
                // gives TERMINAL_ERROR_2, 3 gives SERVER_ERROR_3, and everything else gives
                // LIBRARY_ERROR_4.
                if (errorDetail == null) {
                    builder = createResultBuilder(libraryCode, null);
                } else {
                    ErrorResponse4 detailError = new ErrorResponse4(
                            Integer.parseInt(errorDetail.code), errorDetail.message);
                    int codeOrdinal = errorDetail.errorCode.ordinal();
                    if (codeOrdinal == 2) {
                        builder = createResultBuilder(ErrorCode.TERMINAL_ERROR_2, detailError);
                    } else if (codeOrdinal == 3) {
                        builder = createResultBuilder(ErrorCode.SERVER_ERROR_3, detailError);
                    } else {
                        builder = createResultBuilder(libraryCode, detailError);
                    }
                }
                builder.hostResponse = hostError;
                error = new ResultData2(builder);
            } else {
                ResultData2.Builder builder = new ResultData2.Builder();
                builder.success();
                error = new ResultData2(builder);
            }
            combinedResult = clientTask.apply(error, record);
        } else {
            CardErrorCode canceledCode = CardErrorCode.USER_OPERATION_CANCELED_027;
            // Cancellation uses ERROR_1 with host code 27, since Integer.parseInt drops the
            // leading zero of "027".
            ResultData2 error = buildResult(ErrorCode.ERROR_1,
                    new ErrorResponse4(
                            Integer.parseInt("027"),
                            "Операция отменена пользователем"));
            combinedResult = new ResultResponse(error);
        }

        // Every branch either throws or reaches this line, so sink hears once per call.
        sink.accept(combinedResult);
    }

    /**
     * The dialog's layout must contain helpButton. The config flag hides it; otherwise a tap goes
     * to HelpClickListener.
     */
    public static void setupHelpButton(DialogPlus dialog, ActivityContext activity) {
        ImageView helpButton = (ImageView) dialog.findViewById(R.id.helpButton);
        if (activity.getSessionApp().getAppConfig().hideHelpButton) {
            helpButton.setVisibility(View.GONE);
        } else {
            helpButton.setOnClickListener(new HelpClickListener(activity));
        }
    }

    /**
     * Converts each TransactionRequest2 into a TransactionRequest3, with c as the scale of every
     * item. Null or empty input returns null, not an empty list.
     */
    public static List<TransactionRequest3> toKqList(ArrayList<TransactionRequest2> fdList, int c) {

        List<TransactionRequest3> list = null;
        if (fdList != null && fdList.size() > 0) {
            list = new ArrayList<TransactionRequest3>();
            for (TransactionRequest2 product : fdList) {
                long amount = product.getTimestamp();
                // product.pageNumber is turned into a string, which is then compared with each
                // product type's code.
                String pageNumber = "" + product.pageNumber;

                ProductType3[] productTypes = ProductType3.values();
                int taxIndex = 0;
                int typeIndex = 0;
                ProductType3 productType;
                // Only the first 13 ProductType3 constants are compared; no match falls back to
                // PRODUCT.
                while (true) {
                    if (typeIndex >= 13) {
                        productType = ProductType3.PRODUCT;
                        break;
                    }
                    productType = productTypes[typeIndex];
                    if (productType.code.equals(pageNumber)) {
                        break;
                    }
                    typeIndex++;
                }

                TransactionRequest3.Builder builder = new TransactionRequest3.Builder();
                builder.productPrice = product.startTime.longValue();
                builder.pageNumber = amount;
                builder.productLabel = product.currency;
                builder.productCode = product.label;

                Integer taxCode = product.pageSize;
                TaxRate3 taxRate = TaxRate3.WithoutTax;
                // A null pageSize keeps WithoutTax. Otherwise the first 7 TaxRate3 constants are
                // searched for an equal int code, and no match also keeps WithoutTax.
                if (taxCode != null) {
                    TaxRate3[] taxRates = TaxRate3.values();
                    for (; taxIndex < 7; taxIndex++) {
                        TaxRate3 candidate = taxRates[taxIndex];
                        if (taxCode.intValue() == candidate.code) {
                            taxRate = candidate;
                            break;
                        }
                    }
                }
                builder.taxRate = taxRate;
                builder.productType = productType;
                // maxCount is boxed into the quantity, and the quantity scale is fixed at 0, so
                // quantities are whole units.
                builder.quantity = Integer.valueOf(product.maxCount);
                builder.quantityScale = 0L;
                builder.scale = c;
                builder.currencyCode = product.errorCode;
                builder.requestId = product.requestId;
                list.add(new TransactionRequest3(builder));
            }
        }
        return list;
    }

    /**
     * Shows a formerly hidden TextView in the dialog as an HTML link. The text comes from titleId
     * and the target from hrefId. A tap anywhere on the view goes to DialogDismissListener with
     * the dialog, launcher and url.
     */
    public static void setupHtmlLink(DialogPlus dialog, ActivityContext activity,
            HtmlDialogLauncher htmlDialogLauncher, int viewId, int hrefId, int titleId) {
        String url = activity.getString(hrefId);
        String link = buildAnchorTag(url, activity.getString(titleId));

        TextView textViewInstructions = dialog.contentContainer.findViewById(viewId);
        textViewInstructions.setText(Html.fromHtml(link));
        textViewInstructions.setVisibility(View.VISIBLE);

        textViewInstructions.setOnClickListener(new DialogDismissListener(dialog, htmlDialogLauncher,
                url));
    }

    public static BaseOperation createOperationScreen(ActivityContext activity, ErrorView bonusRequest) {
        // The config's operation screen mode with ordinal 0 selects ScanningStarter; any other
        // mode selects DefaultOperationScreen.
        if (activity.getSessionApp().getAppConfig().operationScreenMode.ordinal() != 0) {
            return new DefaultOperationScreen(activity, bonusRequest);
        }
        return new ScanningStarter(activity, bonusRequest);
    }

    /**
     * Collects rid and index of every non-null CONTACT entry into one IccApplicationDto. It
     * returns null when the input is null or empty, or when no entry is CONTACT.
     */
    public static IccApplicationDto buildIccApplicationDto(List<TransactionParams2> applications) {
        IccApplicationDto applicationParameters = null;
        if (applications != null && applications.size() > 0) {
            List<IccApplicationIdentifier> list = null;
            for (TransactionParams2 aidData : applications) {
                if (aidData != null && aidData.entryMode != null && aidData.entryMode == CardEntryMode2.CONTACT) {
                    if (list == null) {
                        list = new ArrayList<IccApplicationIdentifier>();
                    }
                    IccApplicationIdentifier.Builder builder = new IccApplicationIdentifier.Builder();
                    builder.rid(aidData.rid);
                    builder.index(aidData.index);
                    list.add(builder.build());
                }
            }
            if (list != null) {
                applicationParameters = new IccApplicationDto.Builder()
                        .list(list)
                        .build();
            }
        }
        return applicationParameters;
    }

    /**
     * A non-null featureOverride in the app config wins. Otherwise the provider settings'
     * mandatoryFiscal flag decides.
     */
    public static boolean isFeatureEnabled(AppBase appBase) {
        ConfigProvider5 clientProviderProxy = appBase.coreClient.getProvider();
        Boolean override = appBase.getAppConfig().featureOverride;
        return (override != null ? override : Boolean.valueOf(clientProviderProxy.getSettings().mandatoryFiscal)).booleanValue();
    }

    /**
     * Non-cancelable sheet with a fixed authorization-error title. Its one button hands the dialog
     * and retryRunnable to DialogDismissClickListener, so that button is the only way out. A null
     * message shows the unknown-error description.
     */
    public static void showAuthorizationErrorDialog(ActivityContext activity, String message, final Runnable retryRunnable) {
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog3);
        builder.isCancelable = false;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();

        Button acceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        if (message == null) {
            dialogContent.setText(R.string.unknown_error_description);
        } else {
            dialogContent.setText(message);
        }
        dialogTitle.setText(R.string.authorization_error);
        acceptButton.setText(R.string.continue_button_text);
        acceptButton.setOnClickListener(new DialogDismissClickListener(dialog, retryRunnable));
        setupHelpButton(dialog, activity);

        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }

    public static boolean hasReaderMethod(List<LoginMethod> supportedMethods,
            Set<LoginType> inputMethods) {
        // True when either collection names the reader method.
        return supportedMethods.contains(LoginMethod.READER)
                || inputMethods.contains(LoginType.READER);
    }

    public static boolean hasText(String cardData4) {
        // The same null-or-empty test as isFilled and hasContent; any of them can be used.
        return cardData4 != null && !cardData4.isEmpty();
    }

    public static boolean isFilled(String input) {
        return input != null && !input.isEmpty();
    }

    public static boolean isRtlLayout(Context context, boolean isRtl) {
        // Both conditions must hold: the current configuration is right-to-left and the caller's
        // flag is true.
        return context.getResources().getConfiguration().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_RTL
                && isRtl;
    }

    public static void loadBase64Html(WebView webView, String baseAddress) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android and matches the
        // declared charset. Base64 keeps characters such as '#' and '%' in the HTML from being
        // read as URL syntax by loadData.
        webView.loadData(Base64.encodeToString(baseAddress.getBytes(), Base64.DEFAULT),
                "text/html; charset=utf-8", "base64");
    }

    public static boolean ensureFileExists(File file) throws IOException {
        // Returns true when the file already exists or was just created. createNewFile can throw
        // IOException, for example when the parent directory is missing.
        return file.exists() || file.createNewFile();
    }

    public static CommandExtended<Refreshable> createSignedRequest(TransactionController host, SessionStore databaseClient,
            Refreshable amountData) {
        // Like the other create...Step and create...Request factories below, this pairs one action
        // object with a payload in a CommandExtended. Several of them pass null as the payload.
        return new CommandExtended<>(new SignedRequestAction(host, databaseClient), amountData);
    }

    public static String buildAnchorTag(String url, String text) {
        // url and text go in as is, with no quotes around the href and no escaping. For example,
        // "x" and "Go" give <a href=x>Go</a>.
        return "<a href=" + url + ">" + text + "</a>";
    }

    public static boolean hasContent(String string) {
        return string != null && !string.isEmpty();
    }

    public static String getOperationDescription(TransactionType2 transactionType,
            boolean transactionStopped) {
        // Ordinals 1 to 7 each have a success and a failed string, chosen by transactionStopped
        // through selectLocalizedString. Ordinal 0 and anything above 7 get the unknown-operation
        // text.
        switch (transactionType.ordinal()) {
            case 1:
                return selectLocalizedString(transactionStopped,
                        R.string.operation_localization_utils_payment,
                        R.string.operation_localization_utils_payment_failed);
            case 2:
                return selectLocalizedString(transactionStopped,
                        R.string.expense,
                        R.string.operation_localization_utils_expense_failed);
            case 3:
                return selectLocalizedString(transactionStopped,
                        R.string.operation_localization_utils_callback,
                        R.string.operation_localization_utils_callback_failed);
            case 4:
                return selectLocalizedString(transactionStopped,
                        R.string.operation_localization_utils_partial_callback,
                        R.string.operation_localization_utils_partial_callback_failed);
            case 5:
                return selectLocalizedString(transactionStopped,
                        R.string.operation_localization_utils_original_refund,
                        R.string.operation_localization_utils_callback_failed);
            case 6:
                return selectLocalizedString(transactionStopped,
                        R.string.expense_refund,
                        R.string.operation_localization_utils_expense_refund_failed);
            case 7:
                return selectLocalizedString(transactionStopped,
                        R.string.operation_localization_utils_cancelation,
                        R.string.operation_localization_utils_cancelation_failed);
            default:
                return AppBase.getResourceString(
                        R.string.operation_localization_utils_unknown_operation);
        }
    }

    public static void restartIntoCrashScreen(AppBase appBase, boolean sendLogsResultKey,
            AtomicBoolean isUILayerActive) {
        // getAndSet makes the first caller the only one that launches the crash screen, because
        // the flag stays true for later calls.
        if (!isUILayerActive.getAndSet(true)) {
            Intent crashIntent = new Intent(appBase, CrashActivity.class);
            // NEW_TASK is required to start an activity from an application context; CLEAR_TASK
            // drops the existing task, so the crash screen becomes its only activity.
            crashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            crashIntent.putExtra("SendLogsResultKey", sendLogsResultKey);
            appBase.startActivity(crashIntent);
            RxPlugins.clearBackStack(appBase.getActivityHolder());
        }
    }

    /**
     * QR-only wrapper around encodeQrBitmap. It logs a ProcessException and returns null, so null
     * here can mean null text, invalid input or an encoder failure.
     */
    public static Bitmap createQrCodeBitmap(String text, int width, int height) {
        try {
            return encodeQrBitmap(text, BarcodeFormat.QR_CODE, width, height);
        } catch (ProcessException exception) {
            Log2.logError(exception);
            return null;
        }
    }

    public static Date parseGmtDate(String input, String offset, String pattern)
            throws ParseException {

        // offset is appended to "GMT", so "+03:00" gives GMT+03:00. TimeZone.getTimeZone falls
        // back to plain GMT for an id it cannot parse. Locale.ENGLISH fixes month and day names
        // regardless of device language.
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + offset);
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.parse(input);
    }

    /**
     * Each colour channel becomes (1 - w) times the source plus w times the tint channel, and
     * alpha is multiplied by the tint's alpha / 255. With w = 1, the source RGB is replaced by the
     * tint's; with w = 0.5, red 200 and tint red 100 give 150.
     */
    public static ColorFilter createTintColorFilter(int color, float tintWeight) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                1f - tintWeight, 0, 0, 0, tintWeight * r,
                0, 1f - tintWeight, 0, 0, tintWeight * g,
                0, 0, 1f - tintWeight, 0, tintWeight * b,
                0, 0, 0, a / 255f, 0
        }));
    }

    public static CommandExtended createEmptyRequest(TransactionController core, SessionStore sessionStore) {
        return new CommandExtended<>(new EmptyRequestAction(core, sessionStore), null);
    }

    public static CommandExtended<ReversalEventData<?>> createReversalStep(TransactionController core,
            SessionStore sessionStore) {
        return new CommandExtended<ReversalEventData<?>>(new ReversalAction(core, sessionStore),
                null);
    }

    /**
     * Each call starts its own HandlerThread and runs the runnable once after delayMs
     * milliseconds. quitSafely in finally ends that thread even when the runnable throws.
     */
    public static void runDelayedOnBackground(Runnable runnable, int delayMs) {
        HandlerThread backgroundThread = new HandlerThread("background-thread");
        backgroundThread.start();
        Handler handler = new Handler(backgroundThread.getLooper());

        handler.postDelayed(() -> {
            try {
                runnable.run();
            } finally {
                backgroundThread.quitSafely();
            }
        }, delayMs);
    }

    public static boolean deleteIfExists(File file) {
        // Returns true when the file was already absent or was deleted, and false only when a
        // delete was attempted and failed.
        return !file.exists() || file.delete();
    }

    /**
     * Multiplies by 10 to the power fractionDigits: 5 with 2 gives 500. Negative fractionDigits
     * divide and round half-up, so 1250 with -2 gives 12.50, which rounds to 13. Overflowing
     * results wrap, because longValue() keeps only the low 64 bits.
     */
    public static long roundToScale(long inputAmount, int fractionDigits) {
        return new BigDecimal(inputAmount).movePointRight(fractionDigits)
                .setScale(0, RoundingMode.HALF_UP)
                .longValue();
    }

    public static Map<Parameter, Object> sanitizeParameters(
            Map<Parameter, Object> applicationParametersMap) {
        // Removes PANSequenceNumber when its value is null, "ff" in any case, or an empty string,
        // and only when the map is non-null and non-empty. The map is changed in place, so it must
        // be mutable, and the same instance is returned.
        if (applicationParametersMap != null
                && applicationParametersMap.size() > 0
                && (applicationParametersMap.get(Parameter.PANSequenceNumber) == null
                        || applicationParametersMap.get(Parameter.PANSequenceNumber)
                                .toString()
                                .toLowerCase()
                                .equals("ff")
                        || applicationParametersMap.get(Parameter.PANSequenceNumber)
                                .toString()
                                .equals(""))) {
            applicationParametersMap.remove(Parameter.PANSequenceNumber);
        }
        return applicationParametersMap;
    }

    public static CommandExtended<DefaultableRequest<? extends NamedContract>> createRequestWithDefault(
            TransactionController core, SessionStore sessionStore,
            DefaultableRequest<? extends NamedContract> mainCallback) {
        return new CommandExtended<>(new LoadRequestAction(core, sessionStore), mainCallback);
    }

    /**
     * Null amount gives null. The amount is read as minor units: decimals shifts the point left
     * and fixes the number of fraction digits. Groups of three are separated by spaces, and
     * formatSymbol is the decimal separator. For example, 123456 with 2 and ',' gives "1 234,56",
     * -5 gives "-0,05", and 1234 with 0 decimals gives "1 234".
     */
    public static String formatAmount(Long amount, int decimals, char formatSymbol) {
        if (amount == null) {
            return null;
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setZeroDigit('0');
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(formatSymbol);

        String localDecimalFormat = decimals == 0 ? "##,###,###,##0"
                : "##,###,###,##0." + zeroString(decimals);
        // The explicit negative subpattern prefixes "-" and otherwise matches the positive
        // pattern.
        String decimalFormatPattern = localDecimalFormat + ";" + "-" + localDecimalFormat;
        return new DecimalFormat(decimalFormatPattern, symbols)
                .format(new BigDecimal(amount.longValue()).movePointLeft(decimals));
    }

    public static String selectLocalizedString(boolean isFailedTransaction, int idIfSuccessful,
            int idIfFailed) {
        // true selects idIfFailed and false selects idIfSuccessful.
        return AppBase.getResourceString(isFailedTransaction ? idIfFailed : idIfSuccessful);
    }

    public static CommandExtended<ResponseSink> createSessionStep(SessionStore sessionStore,
            ResponseSink gson) {
        return new CommandExtended<>(new TerminalRequestAction(sessionStore), gson);
    }

    public static CommandExtended createPaymentRequest(TransactionController core, SessionStore sessionStore) {
        return new CommandExtended<>(new PaymentRequestAction(core, sessionStore), null);
    }

    public static String removeWhitespace(String source) {
        // Java's \s matches ASCII whitespace only, so "1 234\t5" becomes "12345" while
        // non-breaking spaces stay.
        return source.replaceAll("[\\s]", "");
    }

    public static CommandExtended<EventListener3<Event>> createCallbackStep(EventListener3<Event> bundle) {
        return new CommandExtended<>(new StaticRequestAction(), bundle);
    }

    public static double toDecimal(long value, int scale) {
        // Shifts the point left, so 12345 with scale 2 becomes 123.45. The result is a double, so
        // values that have no exact binary form are approximated.
        return new BigDecimal(value).movePointLeft(scale)
                .setScale(scale, RoundingMode.HALF_UP)
                .doubleValue();
    }

    public static CommandExtended<CardReaderRequest> createReaderStep(TransactionController core,
            SessionStore sessionStore) {
        return new CommandExtended<>(new CardReaderTypeHandler(core, sessionStore), null);
    }

    public static <T> void setOrDefault(ChainableConsumer<T> consumer, Supplier2<T> supplier,
            T defaultValue) {
        // The supplier is called twice when non-null, so it must return the same value on both
        // calls.
        if (supplier.get() != null) {
            consumer.accept(supplier.get());
        } else {
            consumer.accept(defaultValue);
        }
    }

    public static void consumeIfPresent(ChainableConsumer<String> consumer, String string) {
        // Null and empty strings are skipped, so consumer never sees them.
        if (string != null && !string.isEmpty()) {
            consumer.accept(string);
        }
    }

    /**
     * LEFT puts b directly before a with no space: "$" and "10" give "$10". Any other position,
     * including null, puts a, then a space, then b: "10 $".
     */
    public static String formatPair(String a, String b, AmountHolder.Position configuration) {
        StringBuilder pair;
        if (configuration == AmountHolder.Position.LEFT) {
            pair = new StringBuilder()
                    .append(b)
                    .append(a);
        } else {
            pair = new StringBuilder()
                    .append(a)
                    .append(" ")
                    .append(b);
        }
        return pair.toString();
    }

    public static int findDecimalSeparatorIndex(String input) {
        // Comma is used when it appears after index 0; otherwise the dot is searched. "12,5" and
        // "12.5" both give 2, and ",5" looks for '.' and gives -1.
        return input.indexOf(input.indexOf(',') <= 0 ? '.' : ',');
    }

    /** Hands the supplier's value, null included, to the consumer. */
    public static <T> void applyValue(Supplier2<T> value, Consumer2<? super T> consumer) {
        // consumer must accept null.
        consumer.accept(value.get());
    }

    public static void applyIfPresent(Supplier2<String> optionalString,
            ChainableConsumer<String> consumer) {
        // The supplier is read twice, once to test and once to pass on, so it must return the same
        // string both times.
        if (isFilled(optionalString.get())) {
            consumer.accept(optionalString.get());
        }
    }

    /**
     * Prepends zeros up to length: "42" with 5 gives "00042". Input already at or over length is
     * returned unchanged, never cut.
     */
    public static String padLeftZeros(String inputString, int length) {
        StringBuilder sb = new StringBuilder(inputString);
        StringBuilder outputString = new StringBuilder(sb.toString());
        if (sb.length() < length) {
            int missing = length - sb.length();
            for (int i = 0; i < missing; i++) {
                outputString.insert(0, "0");
            }
        }
        return outputString.toString();
    }

    /**
     * Returns the constant whose getValue() equals code, in declaration order. A null code or no
     * match gives null.
     */
    public static <T extends Enum<T> & Defaultable<Code>, Code> T findEnumByCode(Code code, Class<T> clazz) {
        if (code == null) {
            return null;
        }
        for (T value : clazz.getEnumConstants()) {
            T enumValue = value;
            if (enumValue.getValue().equals(code)) {
                return enumValue;
            }
        }
        return null;
    }

    public static CommandExtended createWorkflowRequest(TransactionController core, SessionStore sessionStore) {
        return new CommandExtended<>(new PaymentWorkflowHandler(core, sessionStore), null);
    }

    /**
     * Each char becomes its uppercase hex code, with chars up to 0xF padded to two digits: 'A'
     * gives "41" and a tab gives "09". Chars above 0xFF give three or four digits, so the output
     * has no fixed width per char.
     */
    public static String toHexString(String symbols) {
        StringBuilder hexCodes = new StringBuilder();

        for (char ch : symbols.toCharArray()) {
            if (ch <= 0xf) {
                hexCodes.append(0);
            }
            hexCodes.append(Integer.toHexString(ch).toUpperCase());
        }

        return hexCodes.toString();
    }

    /**
     * Unlike findEnumByCode, a null code or no match returns copy() of the first declared constant
     * instead of null.
     */
    public static <T extends Enum<T> & Defaultable<Code> & Copyable<T>, Code> T findEnumByCodeOrDefault
            (Code code, Class<T> clazz) {
        T defaultValue = clazz.getEnumConstants()[0].copy();
        if (code == null) {
            return defaultValue;
        }
        for (T value : clazz.getEnumConstants()) {
            T enumValue = value;
            if (enumValue.getValue().equals(code)) {
                return enumValue;
            }
        }
        return defaultValue;
    }

    public static CommandExtended<PaymentCallback5> createResultStep(SessionStore databaseClient, PaymentCallback5 bundle) {
        return new CommandExtended<>(new SuccessHandler(databaseClient), bundle);
    }

    /**
     * Matches on getCode(). A null code or no match returns the first constant's getDefault().
     */
    public static <T extends Configurable<Code, T>, Code> T findExEnumByCode(Code code,
            Class<T> clazz) {
        T defaultValue = clazz.getEnumConstants()[0].getDefault();
        if (code == null) {
            return defaultValue;
        }
        for (T value : clazz.getEnumConstants()) {
            T enumValue = value;
            if (enumValue.getCode().equals(code)) {
                return enumValue;
            }
        }
        return defaultValue;
    }

    public static CommandExtended<PaymentCallback5> createPaymentResultStep(SessionStore databaseClient, PaymentCallback5 bundle) {
        return new CommandExtended<>(new RefundFilterHandler(databaseClient), bundle);
    }

    /**
     * Returns the first constant accepted by CodeMatcher for code, or null when none is.
     */
    public static <T extends Enum & CodedEnum<Code>, Code> T findGmEnumByCode(Class<T> enumClass,
            Code code) {
        return (T) ObservableStream.of(enumClass.getEnumConstants())
                .filter(new CodeMatcher(code))
                .findFirst()
                .orElse(null);
    }

    /**
     * Walks the view tree depth-first and gives every descendant the same enabled state; a null
     * view is ignored.
     */
    public static void setEnabledRecursive(View v, boolean enablity) {
        if (v == null) return;
        v.setEnabled(enablity);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setEnabledRecursive(vg.getChildAt(i), enablity);
            }
        }
    }

    /**
     * Masks with 0xFF so negative bytes do not sign-extend, then writes the high nibble first:
     * 0xAB gives "AB". The output is always twice the input length.
     */
    public static String toHex(byte[] input) {
        final char[] toHex = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[input.length * 2];
        for (int j = 0; j < input.length; j++) {
            int v = input[j] & 0xFF;
            hexChars[j * 2] = toHex[v >>> 4];
            hexChars[j * 2 + 1] = toHex[v & 0x0F];
        }
        return new String(hexChars);
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static Integer parseDivWidth(String html) {
        // Finds the first div tag whose inline style has "width:" followed by digits and "px".
        // Group 2 holds the digits, so width: 320px gives 320. A number too large for an int is
        // caught below as NumberFormatException.
        final Pattern csspx = Pattern.compile("(<\\s*?div\\s[^<>]*?width:\\s*?)(\\d+)(\\s*?px)");
        final Matcher matcher = csspx.matcher(html);
        if (matcher.find()) {
            try {
                // may return null if unparsable
                return Integer.parseInt(matcher.group(2));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @SafeVarargs
    public static <T> T firstNonNullB(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @SafeVarargs
    public static <T> T firstNonNullC(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static String capitalizeFirst(String input) {
        // Null and empty input come back as they are. Only the first char is uppercased, in the
        // root locale: "abc" gives "Abc".
        return input == null || input.isEmpty() ? input
                : Character.toString(input.charAt(0)).toUpperCase(Locale.ROOT) + input.substring(1);
    }

    public static byte[] toBytes(char[] chars) {
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return bytes;
    }

    public static char[] toCharArray2(CharSequence cs) {
        final char[] cc = new char[cs.length()];
        for (int index = 0; index < cc.length; index++) {
            cc[index] = cs.charAt(index);
        }
        return cc;
    }

    public static CommandExtended createCardReadStep(TransactionController core, SessionStore sessionStore, EventListener3<?> stepPayload) {
        return new CommandExtended<>(new TransactionStepProcessor(core, sessionStore), stepPayload);
    }

    public static <T> ValueHolder3<T> optionalOf(T value) {
        return new ValueHolder3<>(value, null);
    }

    public static long parseGroupedLong(String source) {
        // Commas, dots and whitespace are all removed before parsing, so "1 234" gives 1234 and
        // "12.50" gives 1250, not 12.
        return Long.parseLong(source.replaceAll("[,.\\s]", ""));
    }

    public static <T> T callOrNull(Callable<T> callable) {
        try {
            // Every Exception, checked or not, is logged and turned into null, so a null result
            // can also mean the callable itself returned null.
            return callable.call();
        } catch (Exception e) {
            Log2.logException(e);
            return null;
        }
    }

    public static Map<Parameter, Object> mergeParameters(
            Map<Parameter, Object> mainParamMap,
            Map<Parameter, Object> extraParamMap) {
        // Non-null values from extraParamMap overwrite those in mainParamMap; null values are
        // skipped. mainParamMap is changed in place and returned, and a null main map comes back
        // as null.
        if (mainParamMap != null && extraParamMap != null && extraParamMap.size() != 0) {
            for (Parameter parameter : extraParamMap.keySet()) {
                if (extraParamMap.get(parameter) != null) {
                    mainParamMap.put(parameter, extraParamMap.get(parameter));
                }
            }
        }
        return mainParamMap;
    }

    public static String getActivationTypeName(LoginMethod method) {
        // Ordinal 1 of LoginMethod is named as email; every other method is named as telephone.
        int nameId = method.ordinal() != 1
                ? R.string.activation_type_utils_telephone
                : R.string.activation_type_utils_email;
        return AppBase.getResourceString(nameId);
    }

    public static int compareYears(Calendar calendarA, Calendar calendarB) {
        // Compares only the YEAR field, so dates in the same year compare as 0 whatever their
        // month or day.
        Integer yearA = calendarA.get(Calendar.YEAR);
        Integer yearB = calendarB.get(Calendar.YEAR);
        return yearA.compareTo(yearB);
    }

    public static CommandExtended<ReaderContract> createClientRequest(TransactionController core, SessionStore sessionStore, ReaderContract readerContract) {
        return new CommandExtended<>(new SessionRequestHandler(core, sessionStore), readerContract);
    }

    /** The lookup of the details of the operation the card step ran (its callback hears them as found). */
    public static CommandExtended<ReaderContract> createBindingStep(TransactionController core, SessionStore sessionStore, ReaderContract callback) {
        return new CommandExtended<>(new SessionRequestHandler(core, sessionStore), callback);
    }

    /** The lookup of the status of the operation the card step ran. */
    public static CommandExtended<ReaderContract> createUnbindingStep(TransactionController core, SessionStore sessionStore, ReaderContract callback) {
        return new CommandExtended<>(new SessionRequestHandler(core, sessionStore), callback);
    }

    public static String valueOr(String value, String defaultValue) {
        // Null or empty value gives defaultValue.
        return value == null || value.equals("") ? defaultValue : value;
    }

    public static CommandExtended<TransactionCallback2> createCallbackRequest(TransactionController core, SessionStore sessionStore, TransactionCallback2 listener) {
        return new CommandExtended<>(new CallbackRequestAction(core, sessionStore), listener);
    }

    public static CommandExtended<ConnectionCallback> createFinishStep(TransactionController host) {
        return new CommandExtended<>(new TransactionEventHandler(host), null);
    }

    public static CommandExtended createParametersStep(TransactionController core, SessionStore sessionStore, EventListener3<?> callback) {
        return new CommandExtended<>(new ReaderInfoAction(core, sessionStore), callback);
    }

    public static CommandExtended createDownloadStep(TransactionController core, SessionStore sessionStore, EventListener3<?> callback) {
        return new CommandExtended<>(new HostStatusAction(core, sessionStore), callback);
    }

    public static CommandExtended createUploadStep(TransactionController core, SessionStore sessionStore, EventListener3<?> callback) {
        // Builds the same HostStatusAction as createDownloadStep; only the payload given by the
        // caller differs.
        return new CommandExtended<>(new HostStatusAction(core, sessionStore), callback);
    }

    public static CommandExtended createDisconnectStep(TransactionController core, SessionStore sessionStore, EventListener3<?> callback) {
        return new CommandExtended<>(new ReaderDisconnectAction(core, sessionStore), callback);
    }

    public static CommandExtended createCompleteStep(TransactionController host, SessionStore sessionStore) {
        return new CommandExtended<>(new CompleteSkipCommand(host, sessionStore), null);
    }

    public static CommandExtended createSignatureStep(TransactionController host, SessionStore sessionStore) {
        return new CommandExtended<>(new SignatureCommand(host, sessionStore), null);
    }

    public static byte[] hexToBytes(String hexString) {
        // Reads two hex digits per byte, high nibble first, so "0A1F" gives 0x0A and 0x1F. The
        // length must be even, because an odd length reaches charAt past the end and throws. A
        // non-hex char counts as -1 through Character.digit.
        int len = hexString.length();
        final byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return bytes;
    }

    @SafeVarargs
    public static <T> T[] concatArrays(T[]... values) {
        // No arguments give null. Otherwise all elements are collected in order.
        if (values.length == 0) {
            return null;
        }

        ArrayList<T> list = new ArrayList<>();
        for (T[] array : values) {
            list.addAll(Arrays.asList(array));
        }
        // values[0] serves as the typed target for toArray. When the other arrays add nothing, the
        // list fits exactly and values[0] itself is filled and returned; otherwise a new array of
        // the same component type is made.
        return list.toArray(values[0]);
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored; otherwise the keyboard is hidden through the window's decor
        // view token.
        if (activity == null) {
            return;
        }
        InputMethodManager theInputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        theInputMethodManager.hideSoftInputFromWindow(
                activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideKeyboardFor(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs both the service and a view to take the window token from; a missing one
        // makes the call a no-op.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideViews(boolean visiblity, View... views) {
        // Only a true flag does anything, and then every view is set to GONE; false never makes
        // views visible.
        if (visiblity) {
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static String readAllText(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        String line;
        // try-with-resources closes the reader and with it the input stream. Every line, the last
        // included, gets "\n", so "\r\n" endings become "\n" and a trailing newline is always
        // present. The platform default charset is used. An IOException is logged and gives null.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder sb = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (IOException ioe) {
            Log2.logException(ioe);
            return null;
        }
    }

    public static void copyStream(InputStream is, OutputStream os)
            throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        BufferedOutputStream bos = new BufferedOutputStream(os);
        int b;
        while ((b = bis.read()) >= 0) bos.write(b);
        bos.flush();
    }

    public static Map<String, String> putIfEmptyOrZero(Map<String, String> fieldsPoolMap,
            String key, String value) {
        // Writes value when the key is absent, empty or exactly ten '0' characters; any other
        // existing value is kept. The map is changed in place and returned.
        if (fieldsPoolMap.get(key) == null || fieldsPoolMap.get(key).equals("") || fieldsPoolMap.get(key).equals("0000000000")) {
            fieldsPoolMap.put(key, value);
        }
        return fieldsPoolMap;
    }

    public static String stripPrefix(String input) {
        // Drops the first two characters when the length is over 2 and not a multiple of 8, for
        // example 10 characters becoming 8. A length of 16 is returned unchanged.
        if (input != null && input.length() > 2 && (input.length() % 8 != 0)) {
            return input.substring(2, input.length());
        } else {
            return input;
        }
    }

    public static Map<String, String> putIfEmpty(Map<String, String> fieldsPoolMap,
            String key, String value) {
        // Like putIfEmptyOrZero, but only absent or empty values are replaced.
        if (fieldsPoolMap.get(key) == null || fieldsPoolMap.get(key).equals("")) {
            fieldsPoolMap.put(key, value);
        }
        return fieldsPoolMap;
    }

    public static boolean allNull(Object... values) {
        // True when every argument is null, and also when none are passed.
        boolean none = true;
        for (Object value : values) {
            if (value != null) {
                none = false;
            }
        }
        return none;
    }

    public static boolean isAllZeros(String value) {
        // Null and empty strings both count as all zeros. The check runs over the default-charset
        // bytes, so any non-'0' character, including a space, gives false.
        if (value == null) {
            return true;
        }
        for (byte entry : value.getBytes()) {
            if (entry != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * The terminal's parameters that the remote config carries, as it carries them (strings).
     */
    public static HostResponse toTerminalParams(RemoteConfig remote) {
        return new HostResponse(remote.getDeviceId(), remote.logSendingEnabled, remote.crashReportsEnabled);
    }
}
