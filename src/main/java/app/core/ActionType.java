package app.core;

/** The action a licence error offers: see the plans, contact support, or update the app. */
public enum ActionType {
    PLANS,
    SUPPORT,
    UPDATE
}
