/*
 * Runs as one task that starts view property animations for a whole pending batch held by the
 * owner animator. Each holder goes into the owner's matching in-progress list, and each animation
 * gets its own listener. After the loop the batch list is emptied and removed from the owner's
 * list of batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

// Starts the animations of one pending batch: moves (0), changes (1) or additions (any other type).
public final class AnimationStarter implements Runnable {
    /**
     * Picks the branch in run. The items list must hold MoveInfo for 0, ChangeInfo for 1 and
     * ItemHolder otherwise, or the casts fail.
     */
    public final int type;
    /**
     * The batch itself, the same list the owner keeps in its batch list; run empties it.
     */
    public final ArrayList items;
    public final ItemAnimatorBase owner;

    public AnimationStarter(ItemAnimatorBase ownerAnimator, ArrayList items, int type) {
        this.type = type;
        this.owner = ownerAnimator;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ItemAnimatorBase owner = this.owner;
                ArrayList moves = this.items;
                Iterator it = moves.iterator();
                while (it.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    ItemHolder holder = moveInfo.holder;
                    owner.getClass();
                    final View view = holder.itemView;
                    // Distance the move covers on each axis. For example, fromX 40 and toX 100
                    // give dx 60, which is passed on to the listener.
                    int dx = moveInfo.toX - moveInfo.fromX;
                    int dy = moveInfo.toY - moveInfo.fromY;
                    // Only an axis that moved gets a translation target of zero, so a view with dy
                    // 0 keeps its Y translation untouched.
                    if (dx != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (dy != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // The duration, listener and start apply to the same animator the translation
                    // targets were set on.
                    final ViewPropertyAnimator animate = view.animate();
                    // The holder is recorded in the owner's move list before its animation starts.
                    owner.pendingMoveHolders.add(holder);
                    animate.setDuration(owner.moveDuration).setListener(new MoveAnimatorListener(owner, holder, dx, view, dy, animate)).start();
                }
                moves.clear();
                owner.moveBatches.remove(moves);
                break;
            }
            case 1: {
                ItemAnimatorBase owner = this.owner;
                ArrayList changeInfos = this.items;
                Iterator it = changeInfos.iterator();
                while (it.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) it.next();
                    owner.getClass();
                    ItemHolder oldHolder = changeInfo.oldHolder;
                    // Either holder may be null, and then only the other side animates.
                    final View oldView = oldHolder == null ? null : oldHolder.itemView;
                    ItemHolder newHolder = changeInfo.newHolder;
                    final View newView = newHolder == null ? null : newHolder.itemView;
                    final ArrayList changeAnimations = owner.changeAnimations;
                    long duration = owner.changeDuration;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        changeAnimations.add(changeInfo.oldHolder);
                        // The outgoing view slides by the change distance while fading out. For
                        // example, fromX 10 and toX 40 move it 30 pixels right.
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        // Listener kind 0 marks the outgoing view; kind 1 below marks the incoming
                        // one.
                        oldAnimator.alpha(0.0f).setListener(new ChangeAnimatorListener(owner, changeInfo, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator newAnimator = newView.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        // The incoming view returns to zero translation and full opacity over the
                        // same duration as the outgoing view.
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimatorListener(owner, changeInfo, newAnimator, newView, 1)).start();
                    }
                }
                changeInfos.clear();
                owner.changeBatches.remove(changeInfos);
                break;
            }
            default: {
                ItemAnimatorBase owner = this.owner;
                ArrayList additions = this.items;
                Iterator it = additions.iterator();
                while (it.hasNext()) {
                    ItemHolder holder = (ItemHolder) it.next();
                    owner.getClass();
                    View view = holder.itemView;
                    final ViewPropertyAnimator animate = view.animate();
                    owner.addHolders.add(holder);
                    // Added views animate only alpha, up to 1, over the add duration; translation
                    // is left as it is.
                    animate.alpha(1.0f).setDuration(owner.addDuration).setListener(new AddAnimatorListener(owner, holder, view, animate)).start();
                }
                additions.clear();
                owner.addBatches.remove(additions);
                break;
            }
        }
    }
}
