/*
 * Token text field for picking recipients: picked objects become tokens, and leftover typed text
 * that looks like an email or phone counts as one more recipient. Titled tokens are drawn as bound
 * recipient rows. Any other token gets an invisible view of zero size, but it stays in getObjects
 * for getEntities.
 */
package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.config.IdResources;
import app.text3.StringUtils;
import com.google.common.collect.Lists;
import com.syrovio.model.DbObject;
import com.syrovio.model.InviteContact;
import com.syrovio.model.ModelItem;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

public class ContactsCompletionView extends TokenCompleteTextView<Object> {
    public ContactsCompletionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public List<ModelItem.Titled> getRecipients() {
        List recipients = Lists.newArrayList();
        for (Object titled : getObjects()) {
            if (titled instanceof ModelItem.Titled) {
                recipients.add((ModelItem.Titled) titled);
            }
        }
        String replace = getText().toString().replace(",", "");
        String trim = replace.trim();
        if (StringUtils.isEmail(trim) || StringUtils.isPhone(trim)) {
            recipients.add(InviteContact.fromEmail(trim));
        }
        return recipients;
    }

    /** The chosen tokens that are legacy entities (DbUser, AddressBookContactEntity). */
    public List<DbObject.Entity> getEntities() {
        List<DbObject.Entity> entities = Lists.newArrayList();
        for (Object token : getObjects()) {
            if (token instanceof DbObject.Entity) {
                entities.add((DbObject.Entity) token);
            }
        }
        return entities;
    }

    @Override
    protected Object defaultObject(String completionText) {
        return null;
    }

    @Override
    protected View getViewForObject(Object titled) {
        // A token that is not Titled measures as 0 by 0, so it takes no space in the field.
        if (!(titled instanceof ModelItem.Titled)) {
            return new View(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    setMeasuredDimension(0, 0);
                }
            };
        }
        ModelItem.Titled item = (ModelItem.Titled) titled;
        View inflate = View.inflate(getContext(), IdResources.recipientToken, null);
        RowBinder2.bind(item, new DocumentListAdapter2.ItemViewHolder(item, inflate));
        return inflate;
    }
}
