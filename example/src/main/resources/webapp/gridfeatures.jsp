<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/grid" prefix="g" %>
<f:view>
<html>
<head><title>GridView features</title></head>
<body>
<h:form id="form1">
  <g:gridView id="products" dataSource="#{gridBean.products}" dataKeyName="id" pageSize="2" topPagerRendered="true"
      pageChangeListener="#{gridBean.pageChanged}" sortListener="#{gridBean.sorted}" allowFixedColumns="true"
      fixedColumnCount="1" resizableColumns="true" movableColumns="true" forceVerticalScrollBar="true"
      loadOnDemand="automatic" rowFetchSize="20" language="en" country="US" variant="x">
    <g:column id="name" sortBy="name" readOnly="true">
      <f:facet name="header"><h:outputText value="Name"/></f:facet>
      <h:outputText value="#{DATA_ROW.name}"/>
      <g:columnFilter id="nameFilter" filterBy="name" filterType="startsWith" icon="filter.png" appliedIcon="filtered.png"/>
    </g:column>
    <g:column id="quantity" sortBy="quantity">
      <f:facet name="header"><h:outputText value="Quantity"/></f:facet>
      <h:outputText value="#{DATA_ROW.quantity}"/>
    </g:column>
    <g:column id="price" readOnly="true">
      <f:facet name="header"><h:outputText value="Price"/></f:facet>
      <h:outputText value="#{DATA_ROW.price}"/>
    </g:column>
    <g:gridFiltering id="filtering" enabled="true" filterChangedListener="#{gridBean.filtered}"/>
    <g:gridEditing id="editing" cellValueChangeListener="#{gridBean.cellChanged}" rowValueChangeListener="#{gridBean.rowChanged}"
        editMode="cell"/>
    <g:gridActivation id="activation" activeCellChangedListener="#{gridBean.activeCellChanged}" activeCellStyleClass="activeCell"
        activeRowStyleClass="activeRow" activeColumnStyleClass="activeColumn"/>
    <g:gridClientEvents id="events" cellClicked="cellClicked" pageChanged="#{gridBean.pageHandler}"/>
  </g:gridView>

  <g:gridView id="custom" dataSource="#{gridBean.customPage}" pageSize="2" customPagingEnabled="true"
      itemCount="#{gridBean.itemCount}" customSortingEnabled="true" pageChangeListener="#{gridBean.customPageChanged}"
      sortListener="#{gridBean.sorted}">
    <g:column id="name" sortBy="name">
      <f:facet name="header"><h:outputText value="Name"/></f:facet>
      <h:outputText value="#{DATA_ROW.name}"/>
      <g:columnFilter id="nameFilter" filterBy="name"/>
    </g:column>
    <g:gridFiltering id="filtering" enabled="true" customFilteringEnabled="true" filterChangedListener="#{gridBean.filtered}"/>
  </g:gridView>
  <h:commandButton id="submit" value="Submit"/>
</h:form>
<h:messages id="messages"/>
<pre id="log"><h:outputText value="#{gridBean.log}"/></pre>
</body>
</html>
</f:view>
