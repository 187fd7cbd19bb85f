/*
 * Passes each received event to the stored function and ignores whatever that function returns.
 */
package unnamed;

public final class CallbackSubscriber extends SubscriberBase implements Subscriber {
    public final SingleArgFunction action;

    public CallbackSubscriber(SingleArgFunction action) {
        this.action = action;
    }

    @Override
    public final void onEvent(Event event) {
        this.action.invoke(event);
    }
}
