package ru.fenvavo.basempos.transaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.PaymentUtils;

import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Takes the customer's signature for the operation ("TransactionType" extra). The signature goes
 * on as Base64 PNG: to the confirmation screen when the build shows it, otherwise straight to the
 * running operation's presenter, as the presenters do without a signature.
 */
public class SignActivity extends BaseToolbarActivity {

    public SignatureView signatureView;
    public Serializable transactionType;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_sign);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        clearLeftMenu();
        showTitle(getString(R.string.printing_receipt_verification_type_signature));
        transactionType = getIntent().getSerializableExtra("TransactionType");
        signatureView = findViewById(R.id.sign_pad);
        findViewById(R.id.sign_clear_button).setOnClickListener(view -> signatureView.clear());
        findViewById(R.id.sign_confirm_button).setOnClickListener(view -> confirm());
    }

    /** An empty pad is not taken. */
    public void confirm() {
        if (signatureView.isEmpty()) {
            return;
        }
        String signature = signatureView.toBase64();
        if (PaymentUtils.isEnabled(getSessionApp())) {
            Intent intent = new Intent(this, ConfirmActivity.class);
            intent.putExtra("SignatureKey", signature);
            intent.putExtra("TransactionType", transactionType);
            openActivity(intent);
            finish();
            return;
        }
        BaseTransactionPresenter presenter = getSessionApp().sessionState;
        if (presenter == null) {
            finish();
            return;
        }
        presenter.activity = this;
        presenter.showDialog(signature, null, null);
        showProcessingDialog(getString(R.string.confirm_operation_dialog_title),
                getString(R.string.confirm_activity_executing_operation));
    }

    /**
     * Back does nothing: the operation is registered and waits for this screen's confirm (left here,
     * its run would stay in the core's step queue, where the next card run or operations list fails).
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Draws the finger's strokes in black on white.
     */
    public static class SignatureView extends View {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean empty = true;

        public SignatureView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        /** The pad as a PNG image in Base64 text. */
        public String toBase64() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
