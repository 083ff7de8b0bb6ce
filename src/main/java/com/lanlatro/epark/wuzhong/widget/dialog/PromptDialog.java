/*
 * Builds a prompt dialog on top of CustomDialog from one layout holding a title, a message and a
 * row of up to three buttons. Builder only collects texts and click listeners. Its create()
 * inflates a fresh PromptDialog, hides each part whose text is null or empty, and gives each
 * visible part a background drawable chosen by which neighbours remain. It also wires click
 * handlers that pass the PromptDialog to the caller's listener. The caller then calls show() on
 * the returned dialog, and can later use cancel() or setCancelable on it, which delegate to the
 * wrapped CustomDialog.
 */
package com.lanlatro.epark.wuzhong.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

/**
 * 可以用于提示的弹窗
 * 可自定义标题、消息以及三个按钮的文字
 */
public class PromptDialog {
    protected TextView mMessage;
    protected Button mNeutralBtn;
    protected Button mNegativeBtn;
    protected Button mPositiveBtn;
    protected TextView mTitle;
    private int posCheckedId = -1;
    private Context mContext;
    private CustomDialog dialog;
    protected LinearLayout mLlBt;


    public PromptDialog(Context context) {
        this.mContext = context;
        // The resource overload is used so getView() returns the inflated root; the cast below
        // requires dialog_message's root to be a LinearLayout.
        dialog = new CustomDialog(mContext).setContentView(R.layout.dialog_message);
        LinearLayout layout = (LinearLayout) dialog.getView();
        mTitle = (TextView) layout.findViewById(R.id.title);
        mMessage = (TextView) layout.findViewById(R.id.msg);
        mLlBt = (LinearLayout) layout.findViewById(R.id.ll_bt);
        mNegativeBtn = (Button) layout.findViewById(R.id.negative_btn);
        mNeutralBtn = (Button) layout.findViewById(R.id.neutral_btn);
        mPositiveBtn = (Button) layout.findViewById(R.id.positive_btn);
    }


    public PromptDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Because the buttons' handlers never close the dialog themselves, a listener that should
     * dismiss it calls this method on the dialog it receives.
     */
    public void cancel() {
        dialog.cancel();
    }

    /**
     * These setters only change text. A title or message that create() set to GONE because it was
     * empty stays hidden, and no background is recalculated.
     */
    public PromptDialog setTitle(int res) {
        mTitle.setText(res);
        return this;
    }

    public PromptDialog setTitle(CharSequence message) {
        mTitle.setText(message);
        return this;
    }

    public PromptDialog setMessage(int res) {
        mMessage.setText(res);
        return this;
    }

    public PromptDialog setMessage(CharSequence message) {
        mMessage.setText(message);
        return this;
    }

    public PromptDialog show() {
        String title = mTitle.getText().toString();
        String message = mMessage.getText().toString();
        TextUtils.isEmpty(title);
        TextUtils.isEmpty(message);
        dialog.show();
        return this;
    }

    /**
     * The callback receives the PromptDialog rather than the clicked view, so a handler can cancel
     * or update the dialog directly.
     */
    public interface OnClickListener {
        /**
         * This method will be invoked when a button or the message in the dialog is clicked.
         *
         * @param dialog the dialog that received the click
         */
        void onClick(PromptDialog dialog);
    }

    /**
     * Setters only store values and no view is touched until create(), so setter order does not
     * matter and a repeated setter keeps the last value.
     */
    public static class Builder {
        private Context mContext;

        private CharSequence mTitleText;
        private CharSequence mMessageText;
        private CharSequence mNeutralButtonText;
        private CharSequence mNegativeButtonText;
        private CharSequence mPositiveButtonText;
        private OnClickListener mMessageButtonListener;
        private OnClickListener mNeutralButtonListener;
        private OnClickListener mNegativeButtonListener;
        private OnClickListener mPositiveButtonListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(int res) {
            // Each int overload resolves the resource through Context.getText, which keeps styled
            // text, and delegates to the CharSequence overload.
            return setTitle(mContext.getText(res));
        }

        public Builder setTitle(CharSequence titleText) {
            this.mTitleText = titleText;
            return this;
        }

        public Builder setMessage(int res) {
            // Passing null here means setMessage without a listener also clears any message
            // listener set earlier.
            return setMessage(mContext.getText(res), null);
        }

        public Builder setMessage(CharSequence messageText) {
            return setMessage(messageText, null);
        }

        public Builder setMessage(int res, OnClickListener listener) {
            return setMessage(mContext.getText(res), listener);
        }

        public Builder setMessage(CharSequence messageText, OnClickListener listener) {
            this.mMessageText = messageText;
            this.mMessageButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int res, OnClickListener listener) {
            return setNegativeButton(mContext.getText(res), listener);
        }

        public Builder setNegativeButton(CharSequence nButtonText, OnClickListener listener) {
            this.mNegativeButtonText = nButtonText;
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int res, OnClickListener listener) {
            return setNeutralButton(mContext.getText(res), listener);
        }

        public Builder setNeutralButton(CharSequence nuButtonText, OnClickListener listener) {
            this.mNeutralButtonText = nuButtonText;
            this.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int res, OnClickListener listener) {
            return setPositiveButton(mContext.getText(res), listener);
        }

        public Builder setPositiveButton(CharSequence pButtonText, OnClickListener listener) {
            this.mPositiveButtonText = pButtonText;
            this.mPositiveButtonListener = listener;
            return this;
        }

        public PromptDialog create() {
            // Each create() inflates a new PromptDialog, so one Builder can produce several
            // independent dialogs.
            final PromptDialog dialog = new PromptDialog(mContext);
            // Each flag is true when its text is null or empty, which means that part is hidden;
            // isAllBtNull is true only when none of the three buttons has text.
            boolean title = TextUtils.isEmpty(mTitleText);
            boolean message = TextUtils.isEmpty(mMessageText);
            boolean negative = TextUtils.isEmpty(mNegativeButtonText);
            boolean neutral = TextUtils.isEmpty(mNeutralButtonText);
            boolean positive = TextUtils.isEmpty(mPositiveButtonText);
            boolean isAllBtNull = negative && neutral && positive;
            if (title) {
                dialog.mTitle.setVisibility(View.GONE);
            } else {
                dialog.mTitle.setText(mTitleText);
                // A title with a message or any button below it gets the top-piece drawable; a
                // title shown alone gets the full alert_bg.
                if (!message || !isAllBtNull) {
                    dialog.mTitle.setBackgroundResource(R.drawable.alert_top_item_bg);
                } else {
                    dialog.mTitle.setBackgroundResource(R.drawable.alert_bg);
                }
            }
            if (message) {
                dialog.mMessage.setVisibility(View.GONE);
            } else {
                dialog.mMessage.setText(mMessageText);
                // A click handler is set on the message only when a listener was given.
                if (mMessageButtonListener != null) {
                    dialog.mMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMessageButtonListener != null) {
                                mMessageButtonListener.onClick(dialog);
                            }
                        }
                    });
                }
                // Example traces: no title but buttons gives the top piece; a title and no buttons
                // gives the bottom piece; a title and buttons gives the middle piece; with
                // neither, the message stands alone on alert_bg.
                if (!title || !isAllBtNull) {
                    if (title) {
                        dialog.mMessage.setBackgroundResource(R.drawable.alert_top_item_bg);
                    } else {
                        if (isAllBtNull) {
                            dialog.mMessage.setBackgroundResource(R.drawable.alert_bottom_item_bg);
                        } else {
                            dialog.mMessage.setBackgroundResource(R.drawable.alert_item_bg);
                        }
                    }
                } else {
                    dialog.mMessage.setBackgroundResource(R.drawable.alert_bg);
                }
            }
            // With at least one button text, each button is hidden or shown on its own; otherwise
            // the whole ll_bt row is hidden and the button views are left as inflated.
            if (!isAllBtNull) {
                if (negative) {
                    dialog.mNegativeBtn.setVisibility(View.GONE);
                } else {
                    dialog.mNegativeBtn.setText(mNegativeButtonText);
                    // The handler is attached even when the listener is null, in which case a
                    // click does nothing; no button click closes the dialog unless the listener
                    // calls cancel().
                    dialog.mNegativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNegativeButtonListener != null) {
                                mNegativeButtonListener.onClick(dialog);
                            }
                        }
                    });
                    // A negative button that shares the row with any other button takes the
                    // bottom-left drawable; in the else branch both others are empty, so it spans
                    // the row with the bottom drawable.
                    if (!neutral || !positive) {
                        dialog.mNegativeBtn.setBackgroundResource(R.drawable.alert_bottom_left_item_bg);

                    } else {
                        if (neutral && positive) {
                            dialog.mNegativeBtn.setBackgroundResource(R.drawable.alert_bottom_item_bg);
                        }
                    }
                }
                if (neutral) {
                    dialog.mNeutralBtn.setVisibility(View.GONE);
                } else {
                    dialog.mNeutralBtn.setText(mNeutralButtonText);
                    dialog.mNeutralBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNeutralButtonListener != null) {
                                mNeutralButtonListener.onClick(dialog);
                            }
                        }
                    });
                    // Traces by neighbours: both negative and positive present gives the middle
                    // drawable; only negative gives bottom-right; neither gives the full-width
                    // bottom drawable; only positive falls to the else and gives bottom-left.
                    if (!negative || positive) {
                        if (!negative && !positive) {
                            dialog.mNeutralBtn.setBackgroundResource(R.drawable.alert_item_bg);
                        } else if (!negative && positive) {
                            dialog.mNeutralBtn.setBackgroundResource(R.drawable.alert_bottom_right_item_bg);
                        } else if (negative && positive) {
                            dialog.mNeutralBtn.setBackgroundResource(R.drawable.alert_bottom_item_bg);
                        }
                    } else {
                        dialog.mNeutralBtn.setBackgroundResource(R.drawable.alert_bottom_left_item_bg);
                    }
                }
                if (positive) {
                    dialog.mPositiveBtn.setVisibility(View.GONE);
                } else {
                    dialog.mPositiveBtn.setText(mPositiveButtonText);
                    // Like the other buttons, the positive handler forwards the click to its
                    // listener when one is set.
                    dialog.mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPositiveButtonListener != null) {
                                mPositiveButtonListener.onClick(dialog);
                            }
                        }
                    });
                    if (!negative || !neutral) {
                        dialog.mNegativeBtn.setBackgroundResource(R.drawable.alert_bottom_left_item_bg);
                    } else {
                        if (neutral && positive) {
                            dialog.mNegativeBtn.setBackgroundResource(R.drawable.alert_bottom_item_bg);
                        }
                    }
                }
            } else {
                dialog.mLlBt.setVisibility(View.GONE);
            }

            // The dialog is returned without being shown; the caller must call show().
            return dialog;
        }
    }
}
