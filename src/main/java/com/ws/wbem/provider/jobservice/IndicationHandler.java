package com.ws.wbem.provider.jobservice;

/**
 * Supplies the names of the indications a handler supports.
 */
public interface IndicationHandler
{
    public String[] getSupportedIndications();
}
