package app.core;

/** The run CfScanService is doing (CfScanService.session): the ISP's name and "discovery" or "scan". */
public final class ScanSession {
    public final String isp;
    public final String mode;

    public ScanSession(String isp, String mode) {
        this.isp = isp;
        this.mode = mode;
    }
}
