/*
 * Screen that shows language choices as an expanding card pager. It reads the serializable
 * "Languages" extra from the launching intent, keeps only the items that pass a predicate, and
 * maps each one into languageItems. That list then goes to the card adapter. Card selection is
 * handed to a LanguageChangeListener bound to this activity, and the pager is linked to a
 * background switcher view.
 */
package ru.fenvavo.basempos.language;

import ixrarex.payment.ActivityContext;
import ixrarex.payment.CollectorFactory;
import ixrarex.payment.ExpandingCardAdapter;
import ixrarex.payment.HasResultPredicate;
import ixrarex.payment.LanguageChangeListener;
import ixrarex.payment.ObservableStream;
import app.ixrarex.payment.ResultMapper;
import ixrarex.payment.ReferencePipeline;
import ixrarex.payment.RxPlugins;
import ixrarex.payment.ValueRange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ramotion.expandingcollection.ECBackgroundSwitcherView;
import com.ramotion.expandingcollection.ECPagerView;

import java.util.ArrayList;
import java.util.List;

import T_T.ixrarex.T_T.Spliterators;
import ru.fenvavo.softpos.alfaru.R;

public class ActivityChangeLanguage extends ActivityContext {

	public List<ValueRange> languageItems;
	public Button confirmButton;
	public TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language_change);
		// The extra must hold a list of ValueRange. The cast is unchecked, so a wrong element type
		// only shows up later, when the items are used.
		final List<ValueRange> languages = (List<ValueRange>) getIntent().getSerializableExtra("Languages");

		ECPagerView ecPagerView = findViewById(R.id.ec_pager_element);
		confirmButton = findViewById(R.id.okButton);
		titleView = findViewById(R.id.textTitle);

		languageItems = new ArrayList<>();
		// Items are filtered, then mapped, then collected into a new list that is appended to
		// languageItems, which is recreated on each onCreate.
		ObservableStream source = RxPlugins.stream(Spliterators.spliterator(languages), false);
		ObservableStream filtered = source.filter(HasResultPredicate.INSTANCE);
		ObservableStream mapped = filtered.map(ResultMapper.INSTANCE);
		languageItems.addAll((List<ValueRange>) ((ReferencePipeline) mapped).collect(CollectorFactory.toList()));
		ecPagerView.setPagerViewAdapter(new ExpandingCardAdapter(getApplicationContext(), languageItems) {
			@Override
			public void bindCard(LayoutInflater inflater, ViewGroup parent, ValueRange valueRange) {

			}
		});

		ecPagerView.setBackgroundSwitcherView((ECBackgroundSwitcherView) findViewById(R.id.ec_bg_switcher_element));
		ecPagerView.setOnCardSelectedListener(new LanguageChangeListener(this));
	}
}
