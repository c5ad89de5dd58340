<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/grid" prefix="g" %>
<f:view>
<html>
<head><title>GridView (JSP)</title></head>
<body>
<h:form id="form1">
  <g:gridView id="products" dataSource="#{gridBean.products}" dataKeyName="id" style="width:400px" styleClass="grid"
      headerStyleClass="head" footerStyleClass="foot" columnHeaderStyleClass="colHead" columnFooterStyleClass="colFoot"
      columnStyleClass="cell" rowStyleClass="row" rowAlternateStyleClass="altRow" rowSelectedStyleClass="selected"
      rowHoverStyleClass="hover" selectedRowsChangeListener="#{gridBean.selectionChanged}">
    <g:columnSelectRow id="select" showSelectAll="true"/>
    <g:column id="name" styleClass="nameCell">
      <f:facet name="header"><h:outputText value="Name"/></f:facet>
      <h:outputText value="#{DATA_ROW.name}"/>
      <f:facet name="footer"><g:gridAgFunction id="count" type="count" applyOn="quantity"/></f:facet>
    </g:column>
    <g:column id="quantity" style="text-align:right">
      <f:facet name="header"><h:outputText value="Quantity"/></f:facet>
      <h:outputText value="#{DATA_ROW.quantity}"/>
      <f:facet name="footer"><g:gridAgFunction id="sum" type="sum" applyOn="quantity"/></f:facet>
    </g:column>
    <g:column id="price">
      <f:facet name="header"><h:outputText value="Price"/></f:facet>
      <h:outputText value="#{DATA_ROW.price}"/>
      <f:facet name="footer"><h:panelGroup><g:gridAgFunction id="avg" type="avg" applyOn="price"/>
        <g:gridAgFunction id="min" type="min" applyOn="price"/> <g:gridAgFunction id="max" type="max" applyOn="price"/></h:panelGroup></f:facet>
    </g:column>
  </g:gridView>
  <h:commandButton id="submit" value="Submit"/>
</h:form>
<pre id="log"><h:outputText value="#{gridBean.log}"/></pre>
</body>
</html>
</f:view>
