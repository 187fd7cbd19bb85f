/*
 * Collects field values for a Message and turns them into Message instances. bitField records
 * which scalar and options fields have been set, and also which of the three lists this builder
 * owns as a mutable ArrayList. Data comes in through mergeFromMessage, which mergeFromStream and
 * mergeFrom both call. It goes out through buildPartial, which build and clone rely on. Builder
 * bits 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 map to message bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20.
 * Builder bits 0x4, 0x80 and 0x100 only mark list ownership and have no message counterpart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends AbstractMessageBuilder {
    public List pendingTags;
    public List pendingNames;
    public List items;
    public Options options;
    public Options secondaryOptions;
    public int pageIndex;
    public int pageSize;
    public int mode;
    public int flags;
    public int bitField;

    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        // pageSize starts at 6 while its presence bit stays clear, so buildPartial copies 6 into
        // the message but leaves message bit 0x1 unset.
        builder.pageSize = 6;
        // Lists start as the shared immutable empty list with their ownership bits clear, so
        // mergeFromMessage must copy into an ArrayList before its first addAll.
        builder.items = Collections.emptyList();
        builder.options = Options.DEFAULT_INSTANCE;
        builder.secondaryOptions = Options.DEFAULT_INSTANCE;
        builder.pendingTags = Collections.emptyList();
        builder.pendingNames = Collections.emptyList();
        return builder;
    }

    @Override
    public final Object clone() {
        // Builds a partial message from the current state and merges it into a fresh builder.
        // buildPartial freezes any owned lists, so both builders then share the same unmodifiable
        // lists until one of them appends and copies.
        MessageBuilder builder = create();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public final MessageLite build() {
        // Only an initialized message is returned; otherwise UnreachableException is thrown with
        // the argument 11.
        Message message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new UnreachableException(11);
    }

    @Override
    public final Builder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) throws ParseException {
        Message message = null;
        try {
            try {
                Message.PARSER.getClass();
                message = new Message(input, extensionRegistry);
            } catch (ParseException e) {
                message = (Message) e.unfinishedMessage;
                throw e;
            }
        } finally {
            if (message != null) {
                mergeFromMessage(message);
            }
        }
        return this;
    }

    @Override
    public final Builder mergeFrom(GeneratedMessage other) {
        // The cast throws ClassCastException when other is not a Message.
        Message message = (Message) other;
        mergeFromMessage(message);
        return this;
    }

    /**
     * Copies every field value into the new Message whether or not it was set, and translates
     * presence bits into the message layout. For example, builder bits 0x9 (pageSize and options
     * set) become message bits 0x5.
     */
    public final Message buildPartial() {
        Message result = new Message(this);
        int builderBits = this.bitField;
        int resultBits = 0;
        if ((builderBits & 0x00000001) == 0x00000001) {
            resultBits |= 0x00000001;
        }
        result.pageSize = pageSize;
        if ((builderBits & 0x00000002) == 0x00000002) {
            resultBits |= 0x00000002;
        }
        result.pageIndex = pageIndex;
        // An owned list is frozen and its ownership bit cleared before the message receives it, so
        // a later merge copies the list instead of mutating the one the message now holds.
        if ((builderBits & 0x00000004) == 0x00000004) {
            items = Collections.unmodifiableList(items);
            bitField = (bitField & ~0x00000004);
        }
        result.items = items;
        if ((builderBits & 0x00000008) == 0x00000008) {
            resultBits |= 0x00000004;
        }
        result.options = options;
        if ((builderBits & 0x00000010) == 0x00000010) {
            resultBits |= 0x00000008;
        }
        result.mode = mode;
        if ((builderBits & 0x00000020) == 0x00000020) {
            resultBits |= 0x00000010;
        }
        result.secondaryOptions = secondaryOptions;
        if ((builderBits & 0x00000040) == 0x00000040) {
            resultBits |= 0x00000020;
        }
        result.flags = flags;
        // pendingTags and pendingNames are frozen and released the same way as items.
        if ((bitField & 0x00000080) == 0x00000080) {
            pendingTags = Collections.unmodifiableList(pendingTags);
            bitField = (bitField & ~0x00000080);
        }
        result.pendingTags = pendingTags;
        if ((bitField & 0x00000100) == 0x00000100) {
            pendingNames = Collections.unmodifiableList(pendingNames);
            bitField = (bitField & ~0x00000100);
        }
        result.pendingNames = pendingNames;
        // Only translated presence bits reach the message; ownership bits are never copied.
        result.bitField = resultBits;
        return result;
    }

    /**
     * Each scalar field that is present in message overwrites this builder's value and sets its
     * presence bit. Options are combined through an OptionsBuilder, lists are appended, then
     * extensions and unknown fields are merged. Passing the default instance returns at once
     * without changing anything.
     */
    public final void mergeFromMessage(Message message) {
        Options tmp;
        Options tmp2;
        if (message == Message.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 0x00000001) == 0x00000001) {
            int tmp3 = message.pageSize;
            bitField = (bitField | 0x00000001);
            pageSize = tmp3;
        }
        if ((message.bitField & 0x00000002) == 0x00000002) {
            int tmp3 = message.pageIndex;
            bitField = (bitField | 0x00000002);
            pageIndex = tmp3;
        }
        // An empty builder list adopts the incoming list by reference with its ownership bit
        // cleared. A non-empty list is copied to an ArrayList once, marked owned, then appended
        // to. For example, unowned [a] merged with [b] is copied to [a], bit 0x4 is set, and the
        // list becomes [a, b].
        if (!message.items.isEmpty()) {
            if (items.isEmpty()) {
                items = message.items;
                bitField = (bitField & ~0x00000004);
            } else {
                if ((bitField & 0x00000004) != 0x00000004) {
                    items = new ArrayList(items);
                    bitField |= 0x00000004;
                }
                items.addAll(message.items);
            }
        }
        if ((message.bitField & 0x00000004) == 0x00000004) {
            Options other = message.options;
            // Incoming options replace the current value unless this builder already holds set,
            // non-default options. In that case the current options are the base and the incoming
            // ones are merged over them.
            if (((bitField & 0x00000008) == 0x00000008) && options != Options.DEFAULT_INSTANCE) {
                OptionsBuilder optionsBuilder = Options.newBuilder(options);
                optionsBuilder.mergeFrom(other);
                tmp = optionsBuilder.buildPartial();
            } else {
                tmp = other;
            }
            options = tmp;
            bitField |= 0x00000008;
        }
        if ((message.bitField & 0x00000008) == 0x00000008) {
            int tmp3 = message.mode;
            bitField = (bitField | 0x00000010);
            mode = tmp3;
        }
        // secondaryOptions follows the same replace-or-merge rule as options, using builder bit
        // 0x20.
        if ((message.bitField & 0x00000010) == 0x00000010) {
            Options other = message.secondaryOptions;
            if (((bitField & 0x00000020) == 0x00000020) && secondaryOptions != Options.DEFAULT_INSTANCE) {
                OptionsBuilder optionsBuilder = Options.newBuilder(secondaryOptions);
                optionsBuilder.mergeFrom(other);
                tmp2 = optionsBuilder.buildPartial();
            } else {
                tmp2 = other;
            }
            secondaryOptions = tmp2;
            bitField |= 0x00000020;
        }
        if ((message.bitField & 0x00000020) == 0x00000020) {
            int tmp3 = message.flags;
            bitField = (bitField | 0x00000040);
            flags = tmp3;
        }
        // pendingTags and pendingNames use the same adopt-or-copy-and-append rule as items, with
        // ownership bits 0x80 and 0x100.
        if (!message.pendingTags.isEmpty()) {
            if (pendingTags.isEmpty()) {
                pendingTags = message.pendingTags;
                bitField = (bitField & ~0x00000080);
            } else {
                if ((bitField & 0x00000080) != 0x00000080) {
                    pendingTags = new ArrayList(pendingTags);
                    bitField |= 0x00000080;
                }
                pendingTags.addAll(message.pendingTags);
            }
        }
        if (!message.pendingNames.isEmpty()) {
            if (pendingNames.isEmpty()) {
                pendingNames = message.pendingNames;
                bitField = (bitField & ~0x00000100);
            } else {
                if ((bitField & 0x00000100) != 0x00000100) {
                    pendingNames = new ArrayList(pendingNames);
                    bitField |= 0x00000100;
                }
                pendingNames.addAll(message.pendingNames);
            }
        }
        mergeExtensionFields(message);
        // Unknown fields accumulate by concatenation, with this builder's own fields first.
        unknownFields = unknownFields.concat(message.unknownFields);
    }
}
