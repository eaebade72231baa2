/*
 * Counts hits toward a bonus and calls the listener's onBonus when the count reaches the
 * threshold. Hits are ignored while a bonus is active, until setBonusActive(false) is called.
 */
package app.bonus;

import logging.Logger;

/**
 * Counts hits and notifies the listener when a bonus becomes due.
 */
public class BonusCounter {

    public final Logger logger;

    public boolean bonusActive;
    public int bonusThreshold;
    public int hitCount;

    public BonusListener listener;

    public BonusCounter() {
        this.logger = new Logger(this);
        reset();
    }

    public void countHit() {
        logger.log("curBonusCounter: " + hitCount + " openBonusValue: " + bonusThreshold
                + " bonusActive: " + bonusActive);
        if (bonusActive) {
            return;
        }
        hitCount++;
        // The threshold grows from 1 to 2 and stays there: the first hit after reset gives a
        // bonus, and each later bonus needs two hits.
        if (hitCount == bonusThreshold) {
            bonusThreshold = Math.min(++bonusThreshold, 2);
            bonusActive = true;
            listener.onBonus();
            hitCount = 0;
        }
    }

    public void reset() {
        bonusThreshold = 1;
        hitCount = 0;
        bonusActive = false;
    }

    public void setBonusActive(boolean active) {
        this.bonusActive = active;
    }

    public void setListener(BonusListener listener) {
        this.listener = listener;
    }
}
