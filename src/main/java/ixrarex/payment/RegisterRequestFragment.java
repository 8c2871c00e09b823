/*
 * Builds and prefills the merchant registration request form. onCreateView inflates the layout.
 * onViewCreated then describes each input: a region spinner, text fields with hints, input types
 * and watchers, and two checkboxes, each with a regex pattern. It hands that list to
 * ButtonListBuilder, which creates the field views. All fields are reset and given one shared
 * listener, then filled from values saved earlier under each RegisterField name. onActivityCreated
 * runs after onViewCreated and depends on the activity reference set there.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ru.fenvavo.softpos.alfaru.R;

public class RegisterRequestFragment extends BaseFragment {
    /**
     * Adapter over the sorted region names with the no-region placeholder at position 0.
     */
    public ArrayAdapter<CharSequence> regionAdapter;

    public BaseToolbarActivity activity;

    /**
     * Position at which the no-region placeholder is inserted into the region list.
     */
    public static final int DEFAULT_REGION_INDEX = 0;

    public ButtonListBuilder formController;
    public TextView statusView;
    public Button sendButton;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated, which Android calls after this method, uses
        // it.
        activity = (BaseToolbarActivity) requireActivity();

        // Lets the window resize when the soft keyboard opens, so lower form fields can still be
        // scrolled into view.
        activity.pushSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final String no_region_string = activity.getString(R.string.activation_register_request_no_region);
        final List region_list = new ArrayList<>();
        Collections.addAll(region_list, activity.getResources().getStringArray(R.array.regions));
        // Sorting happens before the placeholder is inserted, so the placeholder stays first
        // whatever the comparator does.
        Collections.sort(region_list, StringComparator.instance);

        // добавляем отсутствующий регион первым элементом в список
        region_list.add(DEFAULT_REGION_INDEX, no_region_string);

        regionAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.register_request_spinner_item, region_list);
        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Looked up through the activity rather than through this fragment's view.
        final LinearLayout buttonContainer = activity.findViewById(R.id.register_request_form_container);

        final List<TaggedPattern> initList = new ArrayList<>();

        SpinnerItem regionItem = new SpinnerItem(RegisterField.REGION.fieldName, R.layout.register_request_spinner_container, R.id.spinner, regionAdapter);
        // Accepts any 1 to 100 characters for the region value.
        regionItem.pattern = Pattern.compile(".{1," + 100 + "}");
        initList.add(regionItem);

        EditTextItem cityItem = new EditTextItem(RegisterField.CITY.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        cityItem.hint = activity.getString(R.string.activation_register_request_city);
        cityItem.pattern = Pattern.compile(".{1,255}");
        initList.add(cityItem);

        EditTextItem organizationItem = new EditTextItem(RegisterField.ORGANIZATION_NAME.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        organizationItem.hint = activity.getString(R.string.activation_register_request_organization_name);
        organizationItem.pattern = Pattern.compile(".{1,256}");
        initList.add(organizationItem);

        EditTextItem innItem = new EditTextItem(RegisterField.INN.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        innItem.hint = activity.getString(R.string.activation_register_request_inn);
        innItem.inputType = InputType.TYPE_CLASS_NUMBER;
        innItem.textWatcher = new DigitsWatcher();
        // INN must be 10 to 18 ASCII digits: "1234567890" (10 digits) passes, "123456789" (9
        // digits) does not.
        innItem.pattern = Pattern.compile("[0-9]{10,18}");
        initList.add(innItem);

        EditTextItem industryItem = new EditTextItem(RegisterField.INDUSTRY.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        industryItem.hint = activity.getString(R.string.activation_register_request_industry);
        industryItem.pattern = Pattern.compile(".{1,100}");
        initList.add(industryItem);

        EditTextItem pointCountItem = new EditTextItem(RegisterField.CELL_POINT_COUNT.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        pointCountItem.hint = activity.getString(R.string.activation_register_request_tst_name);
        pointCountItem.textWatcher = new DigitsWatcher();
        pointCountItem.inputType = InputType.TYPE_CLASS_NUMBER;
        // The limit is 1 to 150 digits in length, not a numeric maximum.
        pointCountItem.pattern = Pattern.compile("[0-9]{1,150}");
        initList.add(pointCountItem);

        EditTextItem contactNameItem = new EditTextItem(RegisterField.CONTACT_NAME.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        contactNameItem.hint = activity.getString(R.string.activation_register_request_contact_name);
        contactNameItem.pattern = Pattern.compile(".{1,100}");
        initList.add(contactNameItem);

        EditTextItem emailItem = new EditTextItem(RegisterField.EMAIL.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        emailItem.hint = activity.getString(R.string.activation_register_request_email);
        emailItem.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        emailItem.pattern = Pattern
        .compile("^[-a-z0-9!#$%&'*+/=?^_`{|}~]+(?:\\.[-a-z0-9!#$%&'*+/=?^_`{|}~]+)*@(?:[a-z0-9]([-a-z0-9]{0,61}[a-z0-9])?\\.)*(?:aero|arpa|asia|biz|cat|com|coop|edu|gov|info|int|jobs|mil|mobi|museum|name|net|org|pro|tel|travel|[a-z][a-z])$");
        initList.add(emailItem);

        EditTextItem phoneItem = new EditTextItem(RegisterField.PHONE.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        phoneItem.hint = activity.getString(R.string.activation_register_request_phone);
        phoneItem.inputType = InputType.TYPE_CLASS_PHONE;
        phoneItem.textWatcher = new PhoneNumberFormatter();
        phoneItem.pattern = Pattern.compile(".{1,100}");
        initList.add(phoneItem);

        CheckboxItem usingCardItem = new CheckboxItem(RegisterField.USING_CARD.fieldName, R.layout.register_request_check_box_container, R.id.check_box, R.id.check_box_hint);
        usingCardItem.label2 = activity.getString(R.string.activation_register_request_use_card);
        // Either checkbox state matches, so this box may be left unticked.
        usingCardItem.pattern = Pattern.compile(Boolean.toString(true) + "|" + Boolean.toString(false));
        initList.add(usingCardItem);

        EditTextItem webSiteItem = new EditTextItem(RegisterField.WEB_SITE.fieldName, R.layout.register_request_edit_text_container, R.id.edit_text_field);
        webSiteItem.hint = activity.getString(R.string.activation_register_request_web_site);
        // Minimum length 0 makes the web site the only text field that may stay empty.
        webSiteItem.pattern = Pattern.compile(".{0,100}");
        initList.add(webSiteItem);

        CheckboxItem agreementItem = new CheckboxItem(RegisterField.AGREEMENT.fieldName, R.layout.register_request_check_box_container, R.id.check_box, R.id.check_box_hint);
        agreementItem.label2 = activity.getString(R.string.activation_register_request_agreement);
        // Only "true" matches, so the agreement box must be ticked for the form to pass.
        agreementItem.pattern = Pattern.compile(Boolean.toString(true));
        initList.add(agreementItem);

        formController = new ButtonListBuilder(activity, buttonContainer, initList);
        // Each created field is reset before listeners are attached and stored values are applied.
        for (FormField field : formController.fields) {
            field.reset();
        }

        // Asks the container to redraw after the resets.
        formController.container.invalidate();

        // One PreferencesWriter built with this fragment is shared by the controller and, through
        // the loop below, by every field.
        formController.listener = new PreferencesWriter(this);
        Iterator<FormField> iterator = formController.fields.iterator();
        while (iterator.hasNext()) {
            iterator.next().listener = formController.listener;
        }

        statusView = view.findViewById(R.id.statusInfo);
        statusView.setVisibility(View.GONE);

        sendButton = view.findViewById(R.id.send_register_request_button);
        sendButton.setOnClickListener(new ActivationClickListener2(this));

        StorageAdapter storageAdapter = activity.getSessionApp().coreClient.getStorage();
        RegisterField[] fields = RegisterField.values();
        final Set<String> fieldNames = new HashSet<>();
        // Reads RegisterField.values()[0..12]; the enum must declare at least 13 constants or this
        // throws ArrayIndexOutOfBoundsException. The HashSet drops duplicate names.
        for(int i=0; i<13; ++i)
            fieldNames.add(fields[i].fieldName);

        Map<String, String> values = new HashMap<>();

        if(fieldNames.size() != 0) {
            for(String fieldName: fieldNames) {
                // Null is passed as the default, so a never-saved field maps to null rather than
                // being left out.
                values.put(fieldName, storageAdapter.load(fieldName, null, String.class));
            }

        }
        for(FormField fieldView: formController.fields) {
            // containsKey is true even for null values, so every field whose name was loaded gets
            // setValue, possibly with null.
            if(values.containsKey(fieldView.fieldName))
                fieldView.setValue(values.get(fieldView.fieldName));
         }

        // A click on the root view goes to SettingsClickListener2, built with this fragment.
        view.setOnClickListener(new SettingsClickListener2(RegisterRequestFragment.this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // activity here is the one cached in onViewCreated.
        super.onActivityCreated(savedInstanceState);
        activity.clearLeftMenu();
        activity.showBackMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_activation_register_request, container, false);
    }

}
