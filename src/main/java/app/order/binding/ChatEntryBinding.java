/*
 * Holds the four view references of a chat-entry row and the order view model bound to them. A
 * concrete subclass locates the views, passes them to the constructor and implements setViewModel.
 */
package app.order.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.co.selrira.view.custom.ChatEntryView;

public abstract class ChatEntryBinding extends ViewDataBinding {

    // field val chatEntry
    @NonNull
    public final ChatEntryView chatEntry;
    // field val avatarImage
    @NonNull
    public final ImageView avatarImage;
    // field val titleText
    @NonNull
    public final TextView titleText;
    // field val subtitleText
    @NonNull
    public final TextView subtitleText;
    // variables
    protected OrderViewModel viewModel;

    /**
     * The fields are final, so every view must be supplied here, in this parameter order.
     * localFieldCount is handed to the base class as the number of observed data slots.
     */
    protected ChatEntryBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , th.co.selrira.view.custom.ChatEntryView chatEntry
        , ImageView avatarImage
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.chatEntry = chatEntry;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
