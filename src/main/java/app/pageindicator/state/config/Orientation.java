package app.pageindicator.state.config;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
