package ixrarex.payment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ramotion.expandingcollection.ECPagerCard;
import com.ramotion.expandingcollection.ECPagerCardHead;
import com.ramotion.expandingcollection.ECPagerView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public abstract class ExpandingCardAdapter extends BasePageAdapter {
    public List<ValueRange> cards;
    public LayoutInflater inflater;

    public ExpandingCardAdapter(Context context, List<ValueRange> cards) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.cards = cards;
    }

    public abstract void bindCard(LayoutInflater layoutInflater, ViewGroup viewGroup, ValueRange valueRange);

    @Override
    public boolean isViewFromPage(View view, Object object) {
        // The page key is the card view itself, as returned by instantiatePage.
        return view == object;
    }

    @Override
    public int getPageCount() {
        return this.cards.size();
    }

    @Override
    public Object instantiatePage(ViewGroup parent, int position) {
        // parent must be a CardPagerView inside an ECPagerView, or the casts throw.
        CardPagerView cardPager = (CardPagerView) parent;
        // Inflated without a parent; the card is sized to the pager's card width and height when
        // it is added.
        ECPagerCard card = (ECPagerCard) this.inflater.inflate(R.layout.ec_pager_card, (ViewGroup) null);
        ECPagerView pager = (ECPagerView) cardPager.getParent();
        ECPagerCardHead pagerCardHead = card.getPagerCardHead();
        pagerCardHead.setHeight(pager.getCardHeight());
        // minValue() supplies an optional drawable id; null leaves the head without a bitmap.
        Integer headImage = this.cards.get(position).minValue();
        if (headImage != null) {
            pagerCardHead.setHeadImageBitmap(BitmapFactory.decodeResource(pager.getResources(), headImage.intValue(), new BitmapFactory.Options()));
        }
        bindCard(this.inflater, pagerCardHead, this.cards.get(position));
        cardPager.addView(card, pager.getCardWidth(), pager.getCardHeight());
        return card;
    }

    @Override
    public void destroyPage(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public void setPrimaryPage(ViewGroup viewGroup, int i, Object obj) {
        ECPagerCard card = (ECPagerCard) obj;
    }
}
