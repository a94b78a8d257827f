/*
 * One fixed-size segment of a buffered channel's linked list of cells. Each cell keeps an element
 * and a state object in adjacent entries of one atomic array. The state is changed by
 * compare-and-set so that concurrent senders and receivers agree on who owns a cell. When a
 * waiting sender or receiver is cancelled, tryComplete marks its cell interrupted, clears the
 * element, reports cleaned receiver cells to the channel and hands any undelivered sent element to
 * the channel's handler.
 */
package com;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LinkedSegment
{
    public final BufferedChannelCore channel;
    // Each slot uses two cells: the element at index * 2 and its state at index * 2 + 1.
    public final AtomicReferenceArray slots;
    
    public ChannelSegment(final long id, final ChannelSegment previous, final BufferedChannelCore channel, final int pointers) {
        super(id, previous, pointers);
        this.channel = channel;
        // Two entries per cell, so the array is twice SEGMENT_SIZE long.
        this.slots = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }
    
    /**
     * Succeeds only if the state cell still holds expected. It retries while the stored value is
     * still expected and returns false as soon as a different value is found there.
     */
    public final boolean casState(final Object expected, final int index, final Object update) {
        final AtomicReferenceArray slots = this.slots;
        final int stateIndex = index * 2 + 1;
        while (!slots.compareAndSet(stateIndex, expected, update)) {
            if (slots.get(stateIndex) != expected) {
                return false;
            }
        }
        return true;
    }
    
    public final Object getState(final int index) {
        return this.slots.get(index * 2 + 1);
    }
    
    public final void cleanUpSlot(final int index, final boolean receiver) {
        if (receiver) {
            // The channel counts cells globally, so the segment id times SEGMENT_SIZE is added to
            // the local index; segment 2 and index 5 give 2 * SEGMENT_SIZE + 5.
            this.channel.awaitBufferExpansion(this.id * (long) ChannelSymbols.SEGMENT_SIZE + index);
        }
        this.onSlotCleaned();
    }
    
    @Override
    public final int getSegmentSize() {
        return ChannelSymbols.SEGMENT_SIZE;
    }
    
    /**
     * Writes the state cell of the given slot with a volatile set.
     */
    public final void setSlot(final int index, final SlotState state) {
        this.slots.set(index * 2 + 1, state);
    }
    
    /**
     * lazySet gives an ordered but possibly delayed write of the element cell; here it is used to
     * drop the element reference.
     */
    public final void setSlotLazy(final int index, final SlotElement element) {
        this.slots.lazySet(index * 2, element);
    }
    
    // Indices at or above the segment size refer to senders.
    @Override
    public final void tryComplete(int index, final CoroutineCtx context) {
        final int size = ChannelSymbols.SEGMENT_SIZE;
        final boolean isSender = index >= size;
        if (isSender) {
            index -= size;
        }
        // The element is read once before the loop so that it can still be handed to the
        // undelivered-element handler after the cell is cleared.
        final Object element = this.slots.get(index * 2);
        while (true) {
            final Object state = this.getState(index);
            final boolean isWaiter = state instanceof SlotWaiter;
            final BufferedChannelCore channel = this.channel;
            // A waiter still sits in the cell, so the code claims it by switching the state to the
            // matching interrupted marker. If another thread changed the state first, the loop
            // starts again from a fresh read.
            if (isWaiter || state instanceof BufferSlotWaiter) {
                if (!this.casState(state, index, isSender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV)) {
                    continue;
                }
                this.setSlotLazy(index, null);
                // Only receiver cells trigger awaitBufferExpansion in cleanUpSlot; both kinds call
                // onSlotCleaned.
                this.cleanUpSlot(index, isSender ^ true);
                if (!isSender) {
                    return;
                }
                // A cancelled sender's element was never received, so it goes to
                // onUndeliveredElement when one is set. A failure there is reported through the
                // coroutine context rather than thrown.
                final ElementHandler handler = channel.onUndeliveredElement;
                if (handler == null) {
                    return;
                }
                final UndeliveredException failure = CoroutineHelpers.callUndeliveredElement(handler, element, null);
                if (failure != null) {
                    ExceptionHandlers.handleException(context, failure);
                }
                return;
            }
            if (state != ChannelSymbols.INTERRUPTED_SEND && state != ChannelSymbols.INTERRUPTED_RCV) {
                // Resuming states fall through to the next loop pass, so this method spins until
                // the resuming side settles the cell.
                if (state != ChannelSymbols.RESUMING_BY_EB && state != ChannelSymbols.RESUMING_BY_RCV) {
                    // Cells that are already received, buffered or closed need nothing more.
                    if (state != ChannelSymbols.DONE_RCV && state != ChannelSymbols.BUFFERED) {
                        if (state != ChannelSymbols.CHANNEL_CLOSED) {
                            throw new IllegalStateException(("unexpected state: " + state).toString());
                        }
                        return;
                    }
                    return;
                }
            }
            else {
                // The cell was already interrupted, so only the element is dropped and, for a
                // sender, handed to the handler.
                this.setSlotLazy(index, null);
                if (!isSender) {
                    return;
                }
                final ElementHandler handler = channel.onUndeliveredElement;
                if (handler == null) {
                    return;
                }
                final UndeliveredException failure = CoroutineHelpers.callUndeliveredElement(handler, element, null);
                if (failure != null) {
                    ExceptionHandlers.handleException(context, failure);
                }
                return;
            }
        }
    }
}
